/*
 * Checks the core utility classes one test at a time against Robolectric's application. The tests
 * cover typed values and JSON-backed lists in shared preferences, reflective filling of a class
 * from a fastjson object, and money formatting. They also cover state list drawables and colours,
 * manifest meta-data and version, and the intent the SMS helper starts.
 */
package com.jalrevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONObject;
import com.jalrevo.core.util.MoneyFormatterUtil;
import com.jalrevo.core.util.PackageUtil;
import com.jalrevo.core.util.ReflectUtil;
import com.jalrevo.core.util.SharedPreferencesUtil;
import com.jalrevo.core.util.StateListUtil;
import com.jalrevo.core.util.SystemMessageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sharedPreferencesKeepValuesAndLists() {
        SharedPreferencesUtil prefs = new SharedPreferencesUtil(app);
        prefs.putBoolean("b", true);
        prefs.putInt("i", 7);
        prefs.putString("s", "密云");
        prefs.putFloat("f", 1.5f);
        prefs.putLong("l", 9L);
        assertEquals(true, prefs.getBoolean("b", false));
        assertEquals(Integer.valueOf(7), prefs.getInt("i", 0));
        assertEquals("密云", prefs.getString("s", null));
        assertEquals(Float.valueOf(1.5f), prefs.getFloat("f", 0));
        assertEquals(Long.valueOf(9L), prefs.getLong("l", 0));

        // A key that was never written gives an empty list, not null.
        assertEquals(0, prefs.getList("k").size());
        prefs.putList("k", Arrays.asList("a", "b"));
        prefs.addListItem("k", "c");
        // Trace: [a,b] becomes [a,b,c] after addListItem, then inserting z at index 0 gives
        // [z,a,b,c].
        prefs.addListItemPosition("k", "z", 0);
        assertEquals("[\"z\",\"a\",\"b\",\"c\"]", prefs.getList("k").toJSONString());
        prefs.removeListItem("k", "a");
        // Removing by value drops a, giving [z,b,c]; removing index 0 then drops z and leaves
        // [b,c].
        prefs.removeListItemPosition("k", 0);
        assertEquals("[\"b\",\"c\"]", prefs.getList("k").toJSONString());
        // Lists are stored under the same keys as plain strings, so text that does not parse as a
        // JSON array makes getList fall back to an empty list.
        prefs.putString("k", "not json [");
        assertEquals(0, prefs.getList("k").size());
    }

    public static class Child {
        private String name;
    }

    /**
     * Covers an int, a String, a double, a short, a nested object, a list of objects and a map,
     * each matched by name to a key of the JSON below. The fields are private; the test reads them
     * directly, which Java allows between nested classes of the same outer class.
     */
    public static class Parent {
        private int count;
        private String title;
        private double price;
        private short rank;
        private Child child;
        private List<Child> children;
        private Map<String, String> extra;
    }

    @Test
    public void reflectFillsPlainNestedAndListFields() throws Exception {
        JSONObject json = JSONObject.parseObject("{\"count\":3,\"title\":\"t\",\"price\":\"x\",\"rank\":\"?\","
                + "\"child\":{\"name\":\"c\"},\"children\":[{\"name\":\"a\"},{\"name\":\"b\"}],\"other\":1,\"extra\":{\"k\":\"v\"}}");
        // Values that cannot be read as the field's number type are expected to become -1, as with
        // "x" for price and "?" for rank. The key "other" has no field and is ignored, and
        // children is built as two Child objects from the array.
        Parent p = (Parent) ReflectUtil.init(json, Parent.class);
        assertEquals(3, p.count);
        assertEquals("t", p.title);
        assertEquals(-1.0, p.price, 0);
        assertEquals(-1, p.rank);
        assertEquals("c", p.child.name);
        assertEquals(2, p.children.size());
        assertEquals("b", p.children.get(1).name);

        // A JSON null leaves a String field null, while an empty string for an int field gives -1,
        // the same as any other unparsable number.
        Parent empty = (Parent) ReflectUtil.init(JSONObject.parseObject("{\"title\":null,\"count\":\"\"}"), Parent.class);
        assertNull(empty.title);
        assertEquals(-1, empty.count);
    }

    @Test
    public void moneyFormatter() {
        // Whole amounts lose their decimal part. The float 12.345f is stored slightly above
        // 12.345, so rounding to two places gives 12.35 under either half-up or half-even
        // rounding.
        assertEquals("12", MoneyFormatterUtil.format(12.0f));
        assertEquals("12.35", MoneyFormatterUtil.format(12.345f));
        // A string input drops its trailing zeros. Empty and null input both give the empty
        // string, and non-numeric text comes back unchanged.
        assertEquals("12.5", MoneyFormatterUtil.format("12.50"));
        assertEquals("", MoneyFormatterUtil.format(""));
        assertEquals("", MoneyFormatterUtil.format((String) null));
        assertEquals("abc", MoneyFormatterUtil.format("abc"));
    }

    @Test
    public void stateListGivesTheDrawableAndColourOfEachState() {
        int normal = android.R.drawable.btn_default;
        int pressed = android.R.drawable.btn_star;
        // The two trailing arguments are 0 here, so a focused state finds no drawable of its own
        // and falls back to the normal one.
        StateListDrawable d = StateListUtil.getDrawable(app, normal, pressed, 0, 0);
        d.setState(new int[] {android.R.attr.state_pressed});
        // Drawables are compared by the resource id that Robolectric records on each drawable it
        // creates.
        assertEquals(Shadows.shadowOf(app.getDrawable(pressed)).getCreatedFromResId(),
                Shadows.shadowOf(d.getCurrent()).getCreatedFromResId());
        d.setState(new int[] {android.R.attr.state_focused});
        assertEquals(normal, Shadows.shadowOf(d.getCurrent()).getCreatedFromResId());

        ColorStateList c = StateListUtil.getColor(app, android.R.color.black, android.R.color.white, 0, 0);
        // With the four-argument form and zeros, selected has no mapping and falls back to black.
        // The two-argument form below maps selected to its second colour and uses the first as the
        // default.
        assertEquals(Color.WHITE, c.getColorForState(new int[] {android.R.attr.state_pressed}, 0));
        assertEquals(Color.BLACK, c.getColorForState(new int[] {android.R.attr.state_selected}, 0));
        ColorStateList two = StateListUtil.getColor(app, android.R.color.black, android.R.color.white);
        assertEquals(Color.WHITE, two.getColorForState(new int[] {android.R.attr.state_selected}, 0));
        assertEquals(Color.BLACK, two.getDefaultColor());
    }

    @Test
    public void packageMetaDataVersionAndSmsComposer() {
        assertNotNull(PackageUtil.getAppMetaData(app));
        // The meta-data is read with a default of true, so a false result proves DEBUG is present
        // and set to false.
        assertEquals(false, PackageUtil.getAppMetaData(app).getBoolean("DEBUG", true));
        assertEquals("1.0", PackageUtil.getVersion(app));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric records the started intent instead of launching it, so the test can read it
        // back. It is expected to be a VIEW action with the SMS MIME type and the text in the
        // sms_body extra.
        SystemMessageUtil.sendMsg(activity, "hello");
        Intent sent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("hello", sent.getStringExtra("sms_body"));
        assertEquals("vnd.android-dir/mms-sms", sent.getType());
    }
}
