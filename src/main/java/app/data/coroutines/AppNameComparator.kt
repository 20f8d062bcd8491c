/*
 * Orders InfoApp entries by title using compareValues, which compares case-sensitively.
 */
package app.data.coroutines

import app.lock.model.InfoApp

class AppNameComparator : Comparator<InfoApp> {
    override fun compare(a: InfoApp, b: InfoApp): Int {
        return compareValues(a.title, b.title)
    }
}
