/*
 * Shows project codes in a RecyclerView, one row per code displaying its name, and passes a tapped
 * row's code to onItemPressed. submitList hands each new list to an AsyncListDiffer, which
 * computes the diff off the main thread, then updates currentList and notifies this adapter. Item
 * count and binding therefore always read the differ's current list rather than a local copy.
 */
package projects

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemProjectBinding
import projectmodel.ProjectCode

class ProjectAdapter(private val onItemPressed: (ProjectCode) -> Unit) : RecyclerView.Adapter<ProjectAdapter.ProjectViewHolder>() {

  private val differ = AsyncListDiffer(this, ProjectDiffCallback())

  class ProjectDiffCallback : DiffUtil.ItemCallback<ProjectCode>() {

    override fun areItemsTheSame(oldItem: ProjectCode, newItem: ProjectCode): Boolean {
      // Items count as the same when their hash codes match, so this depends on how
      // ProjectCode implements hashCode.
      return oldItem.hashCode() == newItem.hashCode()
    }

    // A row whose code is unchanged is not rebound, even if the name it displays has changed.
    override fun areContentsTheSame(oldItem: ProjectCode, newItem: ProjectCode): Boolean {
      return oldItem.code == newItem.code
    }

  }
  
  inner class ProjectViewHolder(private val binding: ItemProjectBinding) : RecyclerView.ViewHolder(binding.root) {
    
    fun bind(projectCode: ProjectCode) {
      // The listener is set again on each bind, so a recycled holder reports the code it currently
      // shows.
      binding.root.setOnClickListener { onItemPressed(projectCode) }
      binding.codeText.text = projectCode.name
    }

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
    return ProjectViewHolder(
      ItemProjectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
  }

  override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) {
    val item = getProjectAt(position)
    holder.bind(item)
  }
  
  private fun getProjectAt(position: Int) = differ.currentList[position]

  fun submitList(data: List<ProjectCode>) {
    differ.submitList(data)
  }

  override fun getItemCount(): Int {
    return differ.currentList.size
  }

}
