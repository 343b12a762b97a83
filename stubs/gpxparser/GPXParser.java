// Stand-in for the GPX parser library the app calls: reads a GPX 1.1 document, with the app's own extensions, from an XmlPullParser.
package gpxparser;

import gpx.GpxImageResult;
import gpx.GpxMetadataResult;
import gpx.GpxPayload;
import gpx.GpxRoutePayload;
import gpx.GpxTrackPayload;
import gpx.WayPointPayload;
import java.io.IOException;
import java.util.UUID;
import org.joda.time.DateTime;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GPXParser {

    /** Reads the document from its gpx start tag on. */
    public GpxPayload readGpx(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, null, "gpx");
        GpxPayload gpx = new GpxPayload();
        while (nextChild(parser)) {
            switch (parser.getName()) {
                case "metadata": gpx.metadata = readMetadata(parser); break;
                case "wpt": gpx.wayPoints.add(readPoint(parser)); break;
                case "rte":
                    GpxRoutePayload route = new GpxRoutePayload();
                    while (nextChild(parser)) {
                        if (parser.getName().equals("rtept")) route.routePoints.add(readPoint(parser)); else skip(parser);
                    }
                    gpx.routes.add(route);
                    break;
                case "trk":
                    GpxTrackPayload track = new GpxTrackPayload();
                    while (nextChild(parser)) {
                        if (!parser.getName().equals("trkseg")) { skip(parser); continue; }
                        GpxTrackPayload.Segment segment = new GpxTrackPayload.Segment();
                        while (nextChild(parser)) {
                            if (parser.getName().equals("trkpt")) segment.trackPoints.add(readPoint(parser)); else skip(parser);
                        }
                        track.trackSegments.add(segment);
                    }
                    gpx.tracks.add(track);
                    break;
                default: skip(parser);
            }
        }
        return gpx;
    }

    private GpxMetadataResult readMetadata(XmlPullParser parser) throws XmlPullParserException, IOException {
        GpxMetadataResult metadata = new GpxMetadataResult();
        while (nextChild(parser)) {
            switch (parser.getName()) {
                case "name": metadata.name = parser.nextText(); break;
                case "desc": metadata.desc = parser.nextText(); break;
                case "keywords": metadata.keywords = parser.nextText(); break;
                case "extensions": metadata.extensions = readExtensions(parser); break;
                default: skip(parser);
            }
        }
        return metadata;
    }

    private WayPointPayload readPoint(XmlPullParser parser) throws XmlPullParserException, IOException {
        WayPointPayload point = new WayPointPayload();
        point.latitude = number(parser.getAttributeValue(null, "lat"));
        point.longitude = number(parser.getAttributeValue(null, "lon"));
        while (nextChild(parser)) {
            switch (parser.getName()) {
                case "ele": point.elevation = number(parser.nextText()); break;
                case "time": point.time = DateTime.parse(parser.nextText().trim()); break;
                case "name": point.name = parser.nextText(); break;
                case "desc": point.desc = parser.nextText(); break;
                case "extensions": point.extensions = readExtensions(parser); break;
                default: skip(parser);
            }
        }
        return point;
    }

    private GpxImageResult readExtensions(XmlPullParser parser) throws XmlPullParserException, IOException {
        GpxImageResult extensions = new GpxImageResult();
        while (nextChild(parser)) {
            String name = parser.getName();
            if (!name.matches("postscript|fitnesslevel|loadweight|activitytype|routeinformation|trailid|trackimageurl|device|source|weather|speed|course|image")) {
                skip(parser);
                continue;
            }
            String text = parser.nextText().trim();
            switch (name) {
                case "postscript": extensions.postscript = text; break;
                case "fitnesslevel": extensions.fitnessLevel = text; break;
                case "loadweight": extensions.loadWeights.add(Float.valueOf(text)); break;
                case "activitytype": extensions.activityType = text; break;
                case "routeinformation": extensions.routeInformation = text; break;
                case "trailid": extensions.trailID = UUID.fromString(text); break;
                case "trackimageurl": extensions.trackImageURL = text; break;
                case "device": extensions.device = text; break;
                case "source": extensions.source = text; break;
                case "weather": extensions.weather = text; break;
                case "speed": extensions.speed = number(text); break;
                case "course": extensions.course = number(text); break;
                default: extensions.images.add(text);
            }
        }
        return extensions;
    }

    private static Double number(String text) {
        return text == null ? null : Double.valueOf(text.trim());
    }

    /** Moves to the next child start tag of the current element; false at the element's end tag. */
    private static boolean nextChild(XmlPullParser parser) throws XmlPullParserException, IOException {
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) return true;
            if (event == XmlPullParser.END_DOCUMENT) return false;
        }
        return false;
    }

    private static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        for (int depth = 1; depth > 0; ) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) depth++;
            else if (event == XmlPullParser.END_TAG) depth--;
            else if (event == XmlPullParser.END_DOCUMENT) return;
        }
    }
}
