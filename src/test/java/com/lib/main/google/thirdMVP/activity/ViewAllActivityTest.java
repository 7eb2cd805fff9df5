package com.lib.main.google.thirdMVP.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.app.legal.doc.gen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import models.TemplateItem;

@RunWith(RobolectricTestRunner.class)
public class ViewAllActivityTest {

    private static ViewAllActivity open(int flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewAllActivity.class).putExtra("flag", flag);
        return Robolectric.buildActivity(ViewAllActivity.class, intent).setup().get();
    }

    @Test
    public void listsCategoriesAndAskAboutItems() {
        ViewAllActivity categories = open(0);
        assertEquals(5, ((RecyclerView) categories.findViewById(R.id.rvViewAll)).getAdapter().getItemCount());
        assertEquals("Lease Agreement", ((TemplateItem) categories.categoryItems.get(2)).title);
        assertEquals(3, ((TemplateItem) categories.categoryItems.get(2)).id);
        ViewAllActivity askAbout = open(1);
        assertEquals(4, ((RecyclerView) askAbout.findViewById(R.id.rvViewAll)).getAdapter().getItemCount());
        assertEquals("Ask About", askAbout.toolbarView.getTitle().toString());
    }
}
