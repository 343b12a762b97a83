// Stand-in for the location library that LocationHelper builds on: the task settings (its permission provider) a request carries.
package app.adapters

import adapter.TaskAdapterBuilder

class TaskAdapter(builder: TaskAdapterBuilder) {
    val permissionProvider = builder.permissionProvider
}
