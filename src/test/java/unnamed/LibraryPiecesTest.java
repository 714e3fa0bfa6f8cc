/*
 * Checks helper pieces kept in the build one at a time, without an activity: gson type adapters
 * and object creators; glide keys, resources, transformations and encoders; a colour quantizer; an
 * XML element wrapper; an AsyncTask starter; and the defaults of two small value classes. Most
 * tests build the object directly and feed it one input per edge case, such as null, a wrong JSON
 * type, a second start or a failing constructor. The pieces share no state, so the tests can run
 * in any order.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.sql.Time;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** The library pieces kept in the build: gson adapters and creators, glide pieces, and the rest. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /**
     * Public class with a public no-argument constructor that always throws, used to check how
     * ReflectiveCreator reports a failing constructor.
     */
    public static class Thrower {
        public Thrower() {
            throw new IllegalStateException("boom");
        }
    }

    @Test
    public void gsonAdaptersAndCreators() throws Exception {
        // The Character and Number adapters are bound to exactly those classes, and the Time one
        // is a factory so it can decline other types.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Character.class, new CharacterTypeAdapter())
                .registerTypeAdapter(Number.class, new NumberTypeAdapter())
                .registerTypeAdapterFactory(new TimeTypeAdapterFactory()).create();
        assertEquals(Character.valueOf('7'), gson.fromJson("7", Character.class));
        assertNull(gson.fromJson("null", Character.class));
        try {
            // A two-character string cannot become one Character, so parsing fails with
            // JsonSyntaxException.
            gson.fromJson("\"ab\"", Character.class);
            fail();
        } catch (JsonSyntaxException expected) {
        }
        // A quoted numeric string is read as a Number whose toString keeps the digits, while a
        // boolean token is rejected.
        assertEquals("12", gson.fromJson("\"12\"", Number.class).toString());
        try {
            gson.fromJson("true", Number.class);
            fail();
        } catch (JsonSyntaxException expected) {
        }
        // The factory returns an adapter only for Time and null for any other type, which lets
        // gson move on to its next factory.
        assertNotNull(new TimeTypeAdapterFactory().create(gson, TypeToken.get(Time.class)));
        assertNull(new TimeTypeAdapterFactory().create(gson, TypeToken.get(String.class)));

        // ReflectiveCreator calls the given no-argument constructor, and new String() gives the
        // empty string.
        assertEquals("", new ReflectiveCreator(null, String.class.getConstructor()).construct());
        try {
            new ReflectiveCreator(null, Thrower.class.getConstructor()).construct();
            fail();
        } catch (RuntimeException e) {
            // The constructor's exception comes back wrapped in a RuntimeException whose cause
            // carries the original message.
            assertEquals("boom", e.getCause().getMessage());
        }
        // TypeInstanceCreator hands its stored type to the creator function, so the result is
        // built from String.class's toString.
        Object made = new TypeInstanceCreator(null, type -> "made for " + type, String.class).construct();
        assertEquals("made for class java.lang.String", made);
    }

    @Test
    public void glidePieces() throws Exception {
        // A key that writes a single byte lets the expected digest be built by hand below.
        Key inner = digest -> digest.update((byte) 1);
        CompositeKey a = new CompositeKey("v1", inner);
        // Equality and hash code follow both the id string and the inner key, and changing only
        // the id breaks equality.
        assertEquals(a, new CompositeKey("v1", inner));
        assertEquals(a.hashCode(), new CompositeKey("v1", inner).hashCode());
        assertNotEquals(a, new CompositeKey("v2", inner));
        MessageDigest first = MessageDigest.getInstance("SHA-256");
        // The composite digest must equal the id's UTF-8 bytes followed by the inner key's byte,
        // in that order.
        a.updateDiskCacheKey(first);
        MessageDigest second = MessageDigest.getInstance("SHA-256");
        second.update("v1".getBytes("UTF-8"));
        second.update((byte) 1);
        assertArrayEquals(second.digest(), first.digest());

        try {
            // A null array is rejected at construction, and the size reported is the array length.
            new BytesResource(null);
            fail();
        } catch (NullPointerException expected) {
        }
        assertEquals(3, new BytesResource(new byte[3]).getSize());

        Bitmap wide = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // Fitting 200x100 into 50x50 scales by min(50/200, 50/100) = 0.25, giving 50x25 with the
        // aspect ratio kept.
        Bitmap fitted = new FitCenterBitmapTransformation(new BitmapPoolAdapter()).transform(new BitmapPoolAdapter(), wide, 50, 50);
        assertEquals(50, fitted.getWidth());
        assertEquals(25, fitted.getHeight());

        // The preload size is the width and height given at construction, whatever the item and
        // position passed in.
        int[] size = new FixedSizeProvider<String>(4, 5).getPreloadSize("x", 0, 0);
        size[0] = 9;
        assertEquals(4, new FixedSizeProvider<String>(4, 5).getPreloadSize("x", 0, 0)[0]);

        final StringBuilder used = new StringBuilder();
        Encoder<InputStream> streams = new Encoder<InputStream>() {
            public boolean encode(InputStream data, OutputStream os) { used.append("stream"); return true; }
            public String getId() { return "S"; }
        };
        Encoder<ParcelFileDescriptor> files = new Encoder<ParcelFileDescriptor>() {
            public boolean encode(ParcelFileDescriptor data, OutputStream os) { used.append("file"); return false; }
            public String getId() { return "F"; }
        };
        StreamFileDescriptorEncoder encoder = new StreamFileDescriptorEncoder(streams, files);
        // The combined id joins the stream encoder's id and the file encoder's id, in that order.
        assertEquals("SF", encoder.getId());
        // With a stream present the stream encoder runs and its true is returned; with a null
        // stream the file encoder runs and its false is returned, so used reads "streamfile".
        assertTrue(encoder.encode(new ImageVideoWrapper(new ByteArrayInputStream(new byte[1]), null), new ByteArrayOutputStream()));
        assertFalse(encoder.encode(new ImageVideoWrapper(null, null), new ByteArrayOutputStream()));
        assertEquals("streamfile", used.toString());
    }

    @Test
    public void colorQuantizerLearnsThePicturesColours() {
        // Pixels are packed three bytes each in b, g, r order, 2000 pixels in all.
        byte[] pixels = new byte[3 * 2000];
        for (int i = 0; i < 2000; i++) {
            // b, g, r: half pure red, half pure blue
            pixels[3 * i] = (byte) (i % 2 == 0 ? 0 : 255);
            pixels[3 * i + 2] = (byte) (i % 2 == 0 ? 255 : 0);
        }
        ColorQuantizer quantizer = new ColorQuantizer(pixels, pixels.length, 10);
        // The colormap holds 256 entries of 3 bytes each, 768 bytes in all.
        byte[] colormap = quantizer.quantize();
        assertEquals(768, colormap.length);
        // searchNetworkIndex takes b, g, r and returns the nearest colormap entry; the red pixel's
        // entry must be mostly red with little blue, and the blue one the reverse.
        int red = quantizer.searchNetworkIndex(0, 0, 255);
        int blue = quantizer.searchNetworkIndex(255, 0, 0);
        assertTrue((colormap[3 * red + 2] & 0xff) > 200 && (colormap[3 * red] & 0xff) < 50);
        assertTrue((colormap[3 * blue] & 0xff) > 200 && (colormap[3 * blue + 2] & 0xff) < 50);
    }

    @Test
    public void xmlElementLookupsAndText() throws Exception {
        // The sample covers repeated children, attributes, nesting, and text mixed with a CDATA
        // section.
        XmlElement root = new XmlElement("<r><a k=\"1\"> x </a><a k=\"2\"><b>in</b></a><c> x <![CDATA[y]]></c></r>");
        assertEquals(2, root.getChildren("a").size());
        assertEquals("2", root.getChild("a", "k", "2").getAttribute("k"));
        assertNull(root.getChild("a", "k", "3"));
        assertEquals("in", root.getDescendant("b").getText());
        // The first a's text keeps its spaces, while for c the text and the CDATA section join
        // into "xy"; a missing child gives null and a missing attribute gives the empty string.
        assertEquals(" x ", root.getChildText("a"));
        assertEquals("xy", root.getChildText("c"));
        assertNull(root.getChildText("missing"));
        assertEquals("", root.getChild("a").getAttribute("none"));
        // toXmlString(2) indents each nested element by two spaces per level.
        assertTrue(root.toXmlString(2).contains("\n  <a k=\"1\">"));
    }

    @Test
    public void asyncTaskCompatRunsTheTaskOnce() throws Exception {
        final AtomicBoolean ran = new AtomicBoolean();
        AsyncTask<String, Void, Void> task = new AsyncTask<String, Void, Void>() {
            @Override
            protected Void doInBackground(String... params) {
                ran.set("go".equals(params[0]));
                return null;
            }
        };
        // A started AsyncTask cannot be started again, and the IllegalStateException from the
        // second execute reaches the caller.
        AsyncTaskCompat.execute(task, "go");
        try {
            AsyncTaskCompat.execute(task, "again");
            fail("a second start reaches the caller");
        } catch (IllegalStateException expected) {
        }
        // Waits up to 5 seconds for the background work before checking it ran with the first
        // call's argument.
        task.get(5, TimeUnit.SECONDS);
        assertTrue(ran.get());
    }

    @Test
    public void defaultsOfSubscriberMethodAndItemTransform() {
        // A SubscriberMethod built from just a name and an event type is delivered on the posting
        // thread and is not sticky.
        SubscriberMethod method = new SubscriberMethod("onEvent", String.class);
        assertEquals(ThreadMode.POSTING, method.threadMode);
        assertFalse(method.sticky);
        ItemTransform item = new ItemTransform(1, 0.5f, 0.2f, 90f);
        // activate marks the item active and returns the same instance, so calls can be chained;
        // alpha is the third constructor argument.
        assertSame(item, item.activate());
        assertTrue(item.active);
        assertEquals(0.2f, item.getAlpha(), 0f);
    }
}
