// Stand-in for the location library that LocationHelper builds on: builds a TaskAdapter.
package adapter

import permission.PermissionProvider

class TaskAdapterBuilder {
    var permissionProvider: PermissionProvider? = null
}
