/*
 * Modifier node whose two callbacks each walk nodes under NodeKeys.TRAVERSAL_KEY with a
 * NodeVisitor; the callbacks differ only in the visitor's int argument.
 */
package ui;

import androidx.compose.ui.node.o1_2;
import androidx.compose.ui.o_2;
import androidx.compose.ui.semantics.z_2;

import visitor.NodeVisitor;

public final class LayoutNodeModifier extends o_2 implements o1_2 {
    public NodeVisitor state;

    @Override
    public final void z0(z_2 config) {
        NodeVisitor action = new NodeVisitor(2);
        androidx.compose.ui.node.k.x(this, NodeKeys.TRAVERSAL_KEY, action);
        // Dereferences state, so z0 throws NullPointerException when state was never assigned.
        this.state.getClass();
    }

    @Override
    public final void P0() {
        NodeVisitor action = new NodeVisitor(3);
        androidx.compose.ui.node.k.x(this, NodeKeys.TRAVERSAL_KEY, action);
    }
}
