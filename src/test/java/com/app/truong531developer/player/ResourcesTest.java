/*
 * Robolectric tests check the generated R class against the packaged resources. Each R constant
 * must name a resource of its own type and load, and no resource may sit one past a type's highest
 * id. Every view id must appear in some inflated layout, and the AdView styleable must read typed
 * values back. All tests share one application context and its Resources, and need no order.
 */
package com.app.truong531developer.player;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final Resources res = context.getResources();

	@Test
	public void everyFieldResolvesToItsResourceAndNothingBeyond() throws Exception {
		for (Class<?> type : R.class.getClasses()) {
			String kind = type.getSimpleName();
			// Styleable fields include int arrays, where getInt would throw, and their index
			// fields are not resource ids.
			if (kind.equals("styleable")) continue;
			int highest = 0;
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				highest = Math.max(highest, id);
				assertEquals(context.getPackageName() + ":" + kind + "/" + field.getName(), res.getResourceName(id));
				switch (kind) {
					case "string": assertFalse(res.getString(id).isEmpty()); break;
					case "array": assertTrue(res.getStringArray(id).length > 0); break;
					// A color only has to load without throwing, since a value of 0 is a valid
					// color.
					case "color": res.getColor(id, null); break;
					case "drawable": assertNotNull(res.getDrawable(id, null)); break;
					case "layout": assertNotNull(LayoutInflater.from(context).inflate(id, null)); break;
				}
			}
			// Ids of one type are assigned consecutively, so highest + 1 must throw
			// NotFoundException; if it resolves, fail reports its name, and that AssertionError is
			// not caught here.
			try {
				fail(kind + " beyond R.java: " + res.getResourceName(highest + 1));
			} catch (Resources.NotFoundException expected) {
			}
		}
	}

	@Test
	public void everyIdStandsOnAViewInTheLayouts() throws Exception {
		List<View> layouts = new ArrayList<>();
		for (Field field : R.layout.class.getFields())
			layouts.add(LayoutInflater.from(context).inflate(field.getInt(null), null));
		// An id passes if any layout holds it; the |= keeps a hit from an earlier layout.
		for (Field field : R.id.class.getFields()) {
			boolean found = false;
			for (View layout : layouts)
				found |= layout.findViewById(field.getInt(null)) != null;
			assertTrue(field.getName(), found);
		}
	}

	@Test
	public void adViewAttributesReadBackThroughTheStyleable() {
		TypedArray a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
				.addAttribute(R.attr.backgroundColor, "#FF0000")
				.addAttribute(R.attr.keywords, "music video")
				.addAttribute(R.attr.refreshInterval, "30")
				.build(), R.styleable.com_admob_android_ads_AdView);
		// "#FF0000" has no alpha, so it parses as opaque 0xFFFF0000.
		assertEquals(0xFFFF0000, a.getColor(R.styleable.com_admob_android_ads_AdView_backgroundColor, 0));
		assertEquals("music video", a.getString(R.styleable.com_admob_android_ads_AdView_keywords));
		assertEquals(30, a.getInt(R.styleable.com_admob_android_ads_AdView_refreshInterval, 0));
		// Recycling returns the array to a shared pool, so it must not be read afterwards.
		a.recycle();
	}
}
