/*
 * Modifier node that links itself to a shared d_2 holder and keeps an entry registered with the
 * rect manager of the owning layout node. O0 points the holder back at this node, and registers
 * through W0 only once holder.b is set. P0 drops the back-reference only if it still points here,
 * then releases the entry. W0 builds the entry, appends it to the chain kept for the node's id,
 * and asks the manager to refresh.
 */
package androidx.compose.foundation.lazy.layout;

public final class c_2 extends androidx.compose.ui.o_2 {

    public final d_2 o0;
    public androidx.compose.ui.spatial.d_2 n0;

    public c_2(d_2 holder) {
        this.o0 = holder;
    }

    @Override
    public final void O0() {
        d_2 holder = this.o0;
        holder.a = this;
        // While holder.b is null, O0 registers nothing.
        if (holder.b != null) {
            this.W0();
        }
    }

    @Override
    public final void P0() {
        d_2 holder = this.o0;
        // Another node may have taken the holder meanwhile, and this guard keeps its link intact.
        if (holder.a == this) {
            holder.a = null;
        }
        androidx.compose.ui.spatial.d_2 rectNode = this.n0;
        if (rectNode != null) {
            rectNode.b();
        }
        // Clearing n0 means a second P0 finds null and does not call b() on the same entry again.
        this.n0 = null;
    }

    public final void W0() {
        androidx.activity.compose.i_2 callback = new androidx.activity.compose.i_2(13, this, this.o0);
        androidx.compose.ui.node.c0_2 layoutNode = androidx.compose.ui.node.k.u(this);
        int id = layoutNode.c;
        androidx.compose.ui.spatial.b_2 rectManager = ((androidx.compose.ui.platform.r_2) androidx.compose.ui.node.f0_2.a(layoutNode))
                .getRectManager();
        androidx.compose.ui.spatial.e_2 callbacks = rectManager.b;
        callbacks.getClass();
        androidx.collection.b0_2 entries = callbacks.a;
        androidx.compose.ui.spatial.d_2 entry = new androidx.compose.ui.spatial.d_2(callbacks, id, this, callback);
        // With no entry for the id, the new entry becomes the chain head. Otherwise the loop below
        // walks d links to the tail and attaches it there.
        Object existing = entries.b(id);
        if (existing == null) {
            entries.i(id, entry);
            existing = entry;
        }
        androidx.compose.ui.spatial.d_2 last = (androidx.compose.ui.spatial.d_2) existing;
        if (last != entry) {
            // Append the new entry to the end of the chain registered for this id.
            while (last.d != null) {
                last = last.d;
            }
            last.d = entry;
        }
        // The id is marked in the manager's map a only when the layout node of this node's a has
        // flag x set.
        if (androidx.compose.ui.node.k.u(this.a).x) {
            rectManager.a.m(id, true);
        }
        // Every registration sets the manager's d flag and calls i().
        rectManager.d = true;
        rectManager.i();
        this.n0 = entry;
    }
}
