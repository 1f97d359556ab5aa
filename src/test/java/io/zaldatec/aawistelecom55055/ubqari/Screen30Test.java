package io.zaldatec.aawistelecom55055.ubqari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screen30 as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class Screen30Test {
  @Test
  public void startCreatesBindsAndConfiguresTheComponents() {
    Screen30 form = Robolectric.buildActivity(Screen30.class).setup().get();
    assertNotNull(form.StartApp_Banner2);
    assertNotNull(form.StartApp_Interstitial1);
    assertNotNull(form.Unity_Ads_Interstitial1);
    assertEquals("https://sampleapp.example/", form.Web_Viewer1.HomeUrl());
    assertEquals("Sample World", form.getTitle().toString());
  }
}
