package app.igen.spectrum.utilities;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * Stand-in for the TextureVideoView library (not served by the registry): plays a video on a
 * TextureView, looping if asked, scaled to fill the view (CENTER_CROP) or to fit it. Playback
 * begins once the view's surface exists.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    public enum ScaleType {
        CENTER_CROP, TOP, BOTTOM, FIT
    }

    private Context dataContext;
    private Uri dataUri;
    private boolean looping;
    private boolean playRequested;
    private ScaleType scaleType = ScaleType.CENTER_CROP;
    private MediaPlayer player;
    private Surface surface;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setDataSource(Context context, Uri uri) {
        this.dataContext = context;
        this.dataUri = uri;
        startIfReady();
    }

    public void play() {
        playRequested = true;
        startIfReady();
    }

    public void pause() {
        playRequested = false;
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        if (player != null) {
            scaleTo(player.getVideoWidth(), player.getVideoHeight());
        }
    }

    private void startIfReady() {
        if (surface == null || dataUri == null || !playRequested) {
            return;
        }
        if (player != null) {
            if (!player.isPlaying()) {
                player.start();
            }
            return;
        }
        try {
            player = new MediaPlayer();
            player.setSurface(surface);
            player.setDataSource(dataContext, dataUri);
            player.setLooping(looping);
            player.setOnVideoSizeChangedListener((mp, width, height) -> scaleTo(width, height));
            player.setOnPreparedListener(mp -> {
                if (playRequested) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
        }
    }

    private void scaleTo(int videoWidth, int videoHeight) {
        if (videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float sx = (float) getWidth() / videoWidth;
        float sy = (float) getHeight() / videoHeight;
        float scale = scaleType == ScaleType.FIT ? Math.min(sx, sy) : Math.max(sx, sy);
        float pivotY = scaleType == ScaleType.TOP ? 0 : scaleType == ScaleType.BOTTOM ? getHeight() : getHeight() / 2f;
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / getWidth(), videoHeight * scale / getHeight(), getWidth() / 2f, pivotY);
        setTransform(matrix);
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        startIfReady();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        if (player != null) {
            scaleTo(player.getVideoWidth(), player.getVideoHeight());
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        releasePlayer();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
