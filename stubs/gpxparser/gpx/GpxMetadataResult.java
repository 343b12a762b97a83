// Stand-in for the GPX parser library: the metadata element; absent values are null.
package gpx;

public class GpxMetadataResult {
    public String name;
    public String desc;
    public String keywords;
    public GpxImageResult extensions;
}
