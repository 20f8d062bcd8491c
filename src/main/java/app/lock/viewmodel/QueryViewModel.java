/*
 * Process-wide holder of a search query, which starts as an empty string, and an image path that
 * has no value until set.
 */
package app.lock.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class QueryViewModel extends ViewModel {
    public static final QueryViewModel INSTANCE = new QueryViewModel();
    public final MutableLiveData<String> queryText = new MutableLiveData<>("");
    public final MutableLiveData<String> pathImage = new MutableLiveData<>();
}
