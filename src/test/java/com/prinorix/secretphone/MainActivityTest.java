package com.prinorix.secretphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsHomeTitleAndTheBrands() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frame_container) instanceof FragmentHome);
        assertEquals("Mobile Secret Codes", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        ListView drawer = activity.findViewById(R.id.lvDrawer);
        assertEquals(14, drawer.getAdapter().getCount());
        assertEquals("Samsung", drawer.getAdapter().getItem(0));
        assertEquals("Huawei", drawer.getAdapter().getItem(13));
    }
}
