// Stand-in for the location library that LocationHelper builds on: the permissions a location request needs.
package permission

import locationmanager.ContextProcessor
import java.lang.ref.WeakReference

/** [rationaleDialog] is the library's rationale dialog provider; none is shown here. */
class PermissionProvider(val permissions: Array<String>, val rationaleDialog: Any?) {
    var contextProcessor: WeakReference<ContextProcessor?> = WeakReference(null)
}
