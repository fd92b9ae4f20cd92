package app.igen.spectrum.templates;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.action.TemplateViewClickListener;
import app.igen.spectrum.databinding.ActivityTemplateViewBinding;

/**
 * A template with a select button: selecting answers RESULT_OK and closes the screen
 * (TemplateViewClickListener). Nothing in the code opens it.
 */
public final class TemplateViewActivity extends AppCompatActivity {
    public static final int MARKER = 0;

    private ActivityTemplateViewBinding binding;

    public ActivityTemplateViewBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTemplateViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.selectButton.setOnClickListener(new TemplateViewClickListener(this));
    }
}
