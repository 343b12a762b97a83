/*
 * Forwards its string to ProtoLoaderBase and adds no behaviour of its own.
 */
package proto;

public final class ProtoLoader extends ProtoLoaderBase {

    public ProtoLoader(String str) {
        super(str);
    }
}
