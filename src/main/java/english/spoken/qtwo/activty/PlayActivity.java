/*
 * Plays bundled audio tracks with synced lyrics: the asset folders "lrc" and "mp3" are listed and
 * paired by index, and currentIndex picks the pair that playTrack loads into one reused
 * MediaPlayer and into lrcView. Preparation is asynchronous; onPrepared sizes the seek bar and
 * starts playback 300 ms later, after which progressRunnable repeats every 300 ms to push the
 * position to lrcView and the seek bar. The play, previous and next buttons change playback or
 * currentIndex, and onDestroy clears the handler and releases the player.
 */
package english.spoken.qtwo.activty;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import english.spoken.qtwo.R;
import english.spoken.qtwo.ad.BannerActivity;
import english.spoken.qtwo.util.AppUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import me.wcy.lrcview.LrcView;

public class PlayActivity extends BannerActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.lrc_view)
    LrcView lrcView;
    @BindView(R.id.btnPlay)
    ImageView btnPlay;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    private MediaPlayer mediaPlayer = new MediaPlayer();
    private Handler handler = new Handler();
    private List<String> lrcFiles;
    private List<String> mp3Files;
    private int currentIndex = 0;
    /**
     * Reposts itself every 300 ms for as long as it is queued, whether or not audio is playing; it
     * updates the views only while the player reports playing, and only removeCallbacks on pause
     * or the clear in onDestroy stops it.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                long progress = mediaPlayer.getCurrentPosition();
                lrcView.S(progress);
                seekBar.setProgress((int) progress);
                btnPlay.setBackgroundResource(R.mipmap.pause_icon);
            }
            handler.postDelayed(this, 300);
        }
    };

    /**
     * position is the index into the asset lists. initViews falls back to 0 when the extra is
     * absent.
     */
    public static void start(Context from, int position) {
        Intent intent = new Intent(from, PlayActivity.class);
        intent.putExtra("position", position);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_play;
    }

    @Override
    protected void initViews() {
        topBar.m().setOnClickListener(this::onBackClick);
        currentIndex = getIntent().getIntExtra("position", 0);
        loadAssetLists();
        playCurrent();
        showBanner(bannerView, bannerView2);
    }

    /**
     * Both lists come straight from the asset folder listings, so the two folders must hold the
     * same number of files, with their listing order pairing each lyric file with its audio.
     */
    private void loadAssetLists() {
        try {
            lrcFiles = Arrays.asList(getAssets().list("lrc"));
            AppUtils.setAssetList(lrcFiles);
            mp3Files = Arrays.asList(getAssets().list("mp3"));
            AppUtils.setAssetList(mp3Files);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void playCurrent() {
        // Indexes both lists with the same currentIndex; an index past the shorter list throws
        // IndexOutOfBoundsException.
        playTrack(lrcFiles.get(currentIndex), mp3Files.get(currentIndex));
    }

    private void playTrack(String lrc, String mp3) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // The title suffix is the lyric file name before its first dot, e.g. "3.lrc" gives "3"; a
        // name without a dot makes substring throw.
        topBar.o("常用英语口语" + lrc.substring(0, lrc.indexOf(".")));
        try {
            mediaPlayer.reset();
            // Assets live inside the APK, so the descriptor plus start offset and length mark the
            // file's bytes; the player keeps its own copy, so closing afd right after is allowed.
            AssetFileDescriptor afd = getAssets().openFd("mp3/" + mp3);
            mediaPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this::onPrepared);
            mediaPlayer.setOnCompletionListener(this::onCompletion);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String lrcContent = AppUtils.readAsset(context, "lrc/" + lrc);
        lrcView.L(lrcContent);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks the player and lyrics only when the drag ends, not on each progress change.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mediaPlayer.seekTo(seekBar.getProgress());
                lrcView.S(seekBar.getProgress());
            }
        });
    }

    private void onPrepared(MediaPlayer mp) {
        // getDuration is in milliseconds, so the bar's progress is a playback position in
        // milliseconds, as the seek handler relies on.
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setProgress(0);
        handler.postDelayed(this::startPlayback, 300);
    }

    private void startPlayback() {
        mediaPlayer.start();
        handler.post(progressRunnable);
    }

    /**
     * Resets the views and icon at track end; it does not advance to the next track, and the
     * progress loop keeps running idle.
     */
    private void onCompletion(MediaPlayer mp) {
        lrcView.S(0);
        seekBar.setProgress(0);
        btnPlay.setBackgroundResource(R.mipmap.play_icon);
    }

    private void onBackClick(View view) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // The progress loop and a pending start are removed before release, so neither reaches a
        // released player.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        super.onDestroy();
    }

    @OnClick({R.id.btnPlay, R.id.btnPre, R.id.btnNext})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnPlay:
                if (!mediaPlayer.isPlaying()) {
                    btnPlay.setBackgroundResource(R.mipmap.pause_icon);
                    mediaPlayer.start();
                    handler.post(progressRunnable);
                } else {
                    btnPlay.setBackgroundResource(R.mipmap.play_icon);
                    mediaPlayer.pause();
                    handler.removeCallbacks(progressRunnable);
                }
                break;
            case R.id.btnPre:
                // Steps back with wrap-around using the mp3Files count: with 5 tracks, index 3
                // becomes 2 and index 0 becomes 4.
                currentIndex = (currentIndex > 0 ? currentIndex : mp3Files.size()) - 1;
                playCurrent();
                break;
            case R.id.btnNext:
                // Steps forward, wrapping from the last index to 0; e.g. with 5 tracks index 4
                // becomes 0.
                if (currentIndex < mp3Files.size() - 1)
                    currentIndex = currentIndex + 1;
                else
                    currentIndex = 0;
                playCurrent();
                break;
        }
    }
}
