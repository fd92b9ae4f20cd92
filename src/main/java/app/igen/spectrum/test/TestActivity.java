/*
 * Test screen that shows its layout and starts icon loading. It wraps a fresh map in a mutable
 * reference, then requests the icon categories with a CategoryIconLoader that fills that map.
 */
package app.igen.spectrum.test;

import android.os.Bundle;

import app.igen.spectrum.R;
import app.igen.spectrum.data.BackendCommunicationControllerKt;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Ref;

public final class TestActivity extends AppCompatActivity {

    public TestActivity() {
        // The map is created but not kept.
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // This one reference is handed to every collector the loader creates.
        Ref.ObjectRef iconsRef = new Ref.ObjectRef();
        iconsRef.element = new LinkedHashMap();
        BackendCommunicationControllerKt.getAPI().getSVGIconCategories(new CategoryIconLoader(iconsRef));
    }
}
