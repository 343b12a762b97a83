// Stand-in for the GPX parser library: an extensions element with the app's own values; absent values are null.
package gpx;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GpxImageResult {
    public String postscript;
    public String fitnessLevel;
    public final List<Float> loadWeights = new ArrayList<>();
    public String activityType;
    public String routeInformation;
    public UUID trailID;
    public String trackImageURL;
    public String device;
    public String source;
    public String weather;
    public Double speed;
    public Double course;
    /** base64 images */
    public final List<String> images = new ArrayList<>();
}
