package app.igen.spectrum.utilities;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

/**
 * Stands in for the TextureVideoView library the app relocated under its own package (not served
 * by the registry): a TextureView that plays one video through MediaPlayer once its surface is
 * there, looping if asked, scaled to fill (CENTER_CROP), or fitted to the top or bottom.
 * Only the members the app calls.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    public enum ScaleType {
        CENTER_CROP, TOP, BOTTOM
    }

    private static final String TAG = "TextureVideoView";

    private MediaPlayer mediaPlayer;
    private Context context;
    private Uri uri;
    private boolean looping;
    private boolean playRequested;
    private ScaleType scaleType = ScaleType.CENTER_CROP;
    private int videoWidth;
    private int videoHeight;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setDataSource(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
        release();
    }

    public void play() {
        playRequested = true;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        } else if (isAvailable()) {
            open(getSurfaceTexture());
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        applyScale();
    }

    private void open(SurfaceTexture texture) {
        if (uri == null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(context, uri);
            player.setSurface(new Surface(texture));
            player.setLooping(looping);
            player.setOnVideoSizeChangedListener((mp, width, height) -> {
                videoWidth = width;
                videoHeight = height;
                applyScale();
            });
            player.setOnPreparedListener(mp -> {
                if (playRequested) {
                    mp.start();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                Log.w(TAG, "cannot play " + uri + " (" + what + ", " + extra + ")");
                return true;
            });
            player.prepareAsync();
            mediaPlayer = player;
        } catch (Exception e) {
            Log.w(TAG, "cannot open " + uri, e);
            player.release();
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void applyScale() {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        if (videoWidth == 0 || videoHeight == 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // Scale the stretched frame back to the video's aspect, then grow it until it covers the view.
        float scaleX = videoWidth / viewWidth;
        float scaleY = videoHeight / viewHeight;
        float cover = Math.max(viewWidth / videoWidth, viewHeight / videoHeight);
        scaleX *= cover;
        scaleY *= cover;
        float pivotY = scaleType == ScaleType.TOP ? 0 : scaleType == ScaleType.BOTTOM ? viewHeight : viewHeight / 2;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, viewWidth / 2, pivotY);
        setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mediaPlayer == null && playRequested) {
            open(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        applyScale();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }
}
