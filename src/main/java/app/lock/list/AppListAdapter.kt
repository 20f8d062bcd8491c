/*
 * Shows installed apps in a RecyclerView with a lock toggle on each row and narrows the rows by a
 * search query. fullList holds every app, listData holds the rows on screen, and lockedPackages
 * decides each row's icon, tint and click listener. The filter builds the matching list off the
 * main thread, and publishResults swaps it into listData before redrawing.
 */
package app.lock.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.lock.model.InfoApp
import com.quaratix.faceapplocker.R

class AppListAdapter(private val context: Context) :
    RecyclerView.Adapter<AppListAdapter.AppViewHolder>(), Filterable {

    @JvmField var selectionListener: AppActionListener? = null
    /**
     * These are the rows currently bound, and publishResults replaces the whole list, so a
     * reference kept elsewhere can go stale.
     */
    @JvmField var listData = ArrayList<InfoApp>()
    @JvmField var fullList = ArrayList<InfoApp>()
    /**
     * Each bind checks this list with contains, which is a linear scan for every row.
     */
    @JvmField val lockedPackages = ArrayList<String>()


    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = listData[position]
        holder.itemView.apply {
            findViewById<ImageView>(R.id.imgIcon).setImageDrawable(app.icon)
            findViewById<TextView>(R.id.tvTitle).text = app.title
            val isLocked = lockedPackages.contains(app.packageName)
            findViewById<ImageView>(R.id.btnLock).apply {
                // The click listener is set again on every bind, so a recycled view never keeps
                // the action of the app it showed before.
                if (isLocked) {
                    setImageResource(R.drawable.ic_baseline_lock_24)
                    setColorFilter(ContextCompat.getColor(context, R.color.red))
                    setOnClickListener(UnlockClickListener(this@AppListAdapter, app))
                } else {
                    setImageResource(R.drawable.ic_baseline_lock_open_24)
                    setColorFilter(ContextCompat.getColor(context, R.color.teal_200))
                    setOnClickListener(LockClickListener(this@AppListAdapter, app))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_app_lock, parent, false)
        return AppViewHolder(view)
    }

    override fun getItemCount(): Int = listData.size

    override fun getFilter(): Filter {
        return AppListFilter()
    }

    inner class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    inner class AppListFilter : Filter() {

        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val charString = charSequence.toString()
            // Runs on a worker thread: the rows are handed to publishResults, which sets listData.
            val rows = if (charString.toLowerCase().isEmpty()) {
                // An empty query gives the fullList instance itself, not a copy.
                fullList
            } else {
                val filteredList = ArrayList<InfoApp>()
                for (row in fullList) {
                    // Only the query is lowercased, and it is matched against the package name
                    // rather than the title, so "Maps" becomes "maps" and is compared
                    // case-sensitively. A row with a null packageName never matches.
                    if (row.packageName?.contains(charString.toLowerCase()) == true) {
                        filteredList.add(row)
                    }
                }
                filteredList
            }

            val filterResults = FilterResults()
            filterResults.values = rows
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // The cast holds because performFiltering always stores an ArrayList<InfoApp> in
            // values.
            listData = filterResults.values as ArrayList<InfoApp>
            notifyDataSetChanged()
        }
    }
}
