/*
 * Lists audio entries in a RecyclerView and plays them with one MediaPlayer. init restores the
 * saved list, the last played entry and the repeat mode from SpUtils. The add dialog requests read
 * access and rescans MediaStore, and returning from the edit screen reloads the saved list. play()
 * swaps in a new player and starts run, a one-second Handler loop that moves the seek bar and, at
 * the end of a track, picks the next step from the saved mode. The click handlers and run keep
 * list, curPosition, curPlay and each entry's play flag in step, notifying the adapter after every
 * flag change.
 */
package com.brirolor.fitpray.function.prayer.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.fragment.BaseFragment;
import com.brirolor.fitpray.function.prayer.KoranEditActivity;
import com.brirolor.fitpray.function.prayer.adapter.KoranAdapter;
import com.brirolor.fitpray.function.prayer.bean.KoranBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.JsonUtils;
import com.brirolor.fitpray.utils.StringUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.view.SimpleSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter reports row taps through onItemClick; init registers this fragment as its listener.
 */
public class KoranFragment extends BaseFragment implements KoranAdapter.OnItemClickListener {


    @BindView(R.id.rcv_koran)
    RecyclerView rcv_koran;

    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.tvStartTime)
    TextView tvStartTIme;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.ivBefore)
    ImageView ivBefore;
    @BindView(R.id.ivSequence)
    ImageView ivSequence;
    @BindView(R.id.tv_add)
    TextView tv_add;


    /**
     * Replaced on every play(). It is null after a failed MediaPlayer.create and after onDestroy,
     * which is why the control methods check it first.
     */
    private MediaPlayer mediaPlayer;
    private KoranAdapter koranAdapter;
    /**
     * maxTime is the current entry's duration from setPlayInfo, used as the seek bar max and as
     * the end test. curPlay names the button's next action: PLAY_PLAY while paused or stopped with
     * the play icon shown, PLAY_PAUSE while playing.
     */
    private int maxTime, curPlay;
    private static final int PLAY_PLAY = 0, PLAY_PAUSE = 1;
    /**
     * Repeat modes saved under "key_sequence_code"; the sequence button cycles them 0, 1, 2 and
     * back to 0.
     */
    private static final int TURN_SEQUENCE=0,TURN_RECYCLE_LIST=1,TURN_RECYCLE_ONE=2;

    private Handler handler = new Handler();
    /**
     * Reposts itself every second until progress reaches maxTime. pausePlay does not remove it, so
     * while paused it keeps reading an unchanged position.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            long progress = mediaPlayer.getCurrentPosition();
            boolean isEnd = progress >= maxTime;
            // Past the end the label shows maxTime, not the overshoot: with maxTime 180000 and
            // progress 180400 it shows formatTime(180000).
            tvStartTIme.setText(isEnd ? StringUtils.formatTime(maxTime) : StringUtils.formatTime(progress));
            seekBar.setProgress((int) progress);
            if (isEnd) {
                // The mode is read at each track end, so a change made mid-track applies to the
                // next transition.
                int sequenceCode = (int)SpUtils.getData("key_sequence_code",TURN_SEQUENCE);
                switch (sequenceCode){
                    case TURN_RECYCLE_LIST://循环列表
                        nextPlay();
                        // Marks the entry that nextPlay just loaded as playing.
                        toggleCurrentPlayFlag();
                        break;
                    case TURN_RECYCLE_ONE://单曲循环
                        // Rebuilds the player for the same entry from the start; the flags are
                        // untouched, so the row stays marked.
                        play(list.get(curPosition),curPosition);
                        break;
                    // Stops after the last entry instead of wrapping to index 0.
                    default://顺序播放
                        if ((curPosition + 1) >= list.size()) {
                            pausePlay();
                        } else {
                            nextPlay();
                        }
                        // After pausePlay this clears the finished entry's flag; after nextPlay it
                        // sets the new entry's flag.
                        toggleCurrentPlayFlag();
                        break;
                }
            } else {
                handler.postDelayed(run, 1000);
            }
        }
    };
    /**
     * Index in list of the entry loaded into the player. It starts at 0 and is not restored from
     * the saved entry at launch.
     */
    private int curPosition;
    /**
     * Entries shown and played; scanKoran refills this same list and returns it.
     */
    private List<KoranBean> list = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_koran;
    }

    @Override
    protected void init() {
        // The adapter must exist before initMusicMessage, which pushes the restored list into it.
        koranAdapter = new KoranAdapter(getContext());
        rcv_koran.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_koran.addItemDecoration(new SimpleSpacesItemDecoration(QMUIDisplayHelper.dpToPx(8), 0, true, true, false, false));
        koranAdapter.setOnItemClickListener(this);
        rcv_koran.setAdapter(koranAdapter);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.d(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Only warns: onStopTrackingTouch still calls seekTo, which skips the seek when no
                // player exists.
                if (mediaPlayer == null) {
                    ToastTool.showNormalLong(getContext(), getString(R.string.unplayed_song));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, so dragging moves the thumb without jumping the
                // audio.
                int progress = seekBar.getProgress();
                tvStartTIme.setText(StringUtils.formatTime(progress));
                seekTo(progress);
            }
        });
        initMusicMessage();

        // play() releases this instance before creating the next one.
        mediaPlayer = new MediaPlayer();
    }

    private void initMusicMessage() {
        // A missing or empty saved list leaves list and the adapter as they were.
        List<KoranBean> tempList = SpUtils.getShareData("key_koran_list_save", new TypeToken<List<KoranBean>>() {
        }.getType());
        if (tempList != null && tempList.size() > 0) {
            list.clear();
            list.addAll(tempList);
            koranAdapter.updateData(list);
        }

        // Restores the name, duration and seek bar range of the last played entry without loading
        // it into the player.
        KoranBean koranBean = SpUtils.getShareData("key_koran_play", KoranBean.class);
        if (koranBean != null) {
            setPlayInfo(koranBean);
        } else {
            seekBar.setProgress(0);
            seekBar.setMax(100);
        }
        // Shows the icon for the saved mode, or for TURN_SEQUENCE when none is saved.
        int sequenceCode = (int) SpUtils.getData("key_sequence_code", TURN_SEQUENCE);
        setIvSequence(sequenceCode);
    }


    private static final int REQUEST_CODE_EDIT = 100;

    private void requestPermission() {
        // Audio files need READ_MEDIA_AUDIO from Android 13 on. The fragment asks itself, so the
        // result comes back to its onRequestPermissionsResult.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
        //检查权限
        int readPermissionState = ActivityCompat.checkSelfPermission(mActivity, permission);
        if (readPermissionState != PackageManager.PERMISSION_GRANTED) {
            //没有权限，申请权限。
            requestPermissions(new String[]{permission}, 1001);
        } else {
            //已有读取文件的权限，直接扫描本地音频
            initMusicList();
        }
    }

    /**
     * Replaces the list with a fresh scan and saves it under the key that init and
     * onActivityResult read.
     */
    private void initMusicList() {
        List<KoranBean> tempList = scanKoran();
        koranAdapter.updateData(tempList);
        SpUtils.saveJsonData("key_koran_list_save", tempList);
    }

    public List<KoranBean> scanKoran() {
        // No selection is given, so every external audio row comes back sorted by TITLE_KEY; the
        // loop then keeps only rows whose IS_MUSIC is non-zero.
        Cursor c = getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{
                        MediaStore.Audio.Media.IS_MUSIC,
                        MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.DURATION,
                        MediaStore.Audio.Media.DATA}, null, null,
                MediaStore.Audio.Media.TITLE_KEY);
        try {
            if (c != null) {
                // Cleared only when the cursor is non-null; a null cursor returns the old entries
                // unchanged.
                list.clear();
                while (c.moveToNext()) {
                    int isMusic = c.getInt(c.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));
                    if (isMusic != 0) {
                        String name = c.getString(c.getColumnIndex(MediaStore.Audio.Media.TITLE));
                        String author = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                        String id = c.getString(c.getColumnIndex(MediaStore.Audio.Media._ID));
                        int duration = c.getInt(c.getColumnIndex(MediaStore.Audio.Media.DURATION));
                        String url = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        list.add(new KoranBean(name, author, duration, id, url, false));
                    }
                }
            }
        } catch (Exception e) {
            // A failing row ends the scan; entries read before it are kept and returned.
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        LogUtils.d("scanAudio: " + JsonUtils.toJson(list));
        return list;
    }

    /**
     * Tapping the playing row pauses it. Any other tap clears every flag, marks the tapped row,
     * and starts or resumes it.
     */
    @Override
    public void onItemClick(KoranBean koranBean, int position) {
        if (koranBean.isPlay()) {
            list.get(position).setPlay(!koranBean.isPlay());
            koranAdapter.notifyDataSetChanged();
            pausePlay();
        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setPlay(false);
            }
            list.get(position).setPlay(!koranBean.isPlay());
            koranAdapter.notifyDataSetChanged();
            // Resumes only the same entry when it stopped strictly inside the track. With
            // curPosition 2, tapping row 2 at 30000 of 180000 ms resumes; at 0 it restarts through
            // play().
            if (curPosition == position && mediaPlayer != null && maxTime > 0 && mediaPlayer.getCurrentPosition() > 0 && mediaPlayer.getCurrentPosition() < maxTime) {
                continuePlay();
            } else {
                play(list.get(position), position);
            }
            // Runs on both paths, so the resume path also refreshes the name and duration.
            setPlayInfo(koranBean);
        }
    }

    /**
     * The entry's time becomes maxTime and the seek bar max, so run can feed getCurrentPosition
     * straight into setProgress.
     */
    private void setPlayInfo(KoranBean koranBean) {
        tvName.setText(koranBean.getName());
        maxTime = (int) koranBean.getTime();
        seekBar.setMax(maxTime);
        tvEndTime.setText(StringUtils.formatTime(maxTime));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 matches requestPermission; only the first result is checked because only one
        // permission is requested.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initMusicList();
            } else {
                ToastTool.showNormalLong(mActivity, getString(R.string.file_read_write_permission_fail));
            }
        }
    }

    /**
     * Saves the entry before creating the player, so it is restored at next launch even if
     * creation fails.
     */
    public void play(KoranBean koranBean, int position) {
        this.curPosition = position;
        SpUtils.saveJsonData("key_koran_play", koranBean);
        setPlayInfo(koranBean);
        Uri uri = Uri.parse(koranBean.getUrl());
        try {
            if (mediaPlayer != null) {
                // Releasing first keeps a single native player alive.
                mediaPlayer.release();
            }
            // MediaPlayer.create returns null when the uri cannot be opened. The timer is then
            // stopped and the play icon shown.
            mediaPlayer = MediaPlayer.create(getContext(), uri);
            if (mediaPlayer == null) {
                handler.removeCallbacks(run);
                ivPlay.setImageResource(R.mipmap.ic_play);
                curPlay = PLAY_PLAY;
                return;
            }
            mediaPlayer.start();
            // Restarts the loop, which stopped itself at the previous track's end.
            createTimer();
            ivPlay.setImageResource(R.mipmap.ic_pause);
            curPlay = PLAY_PAUSE;
        } catch (Exception e) {
            // On an exception the icon and curPlay keep their previous values.
            e.printStackTrace();
        }
    }


    /**
     * Removing before posting leaves one queued copy of run, so the views update once per second.
     */
    private void createTimer() {
        handler.removeCallbacks(run);
        handler.post(run);
    }


    /**
     * Leaves run queued, so resuming through continuePlay needs no new timer.
     */
    public void pausePlay() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        ivPlay.setImageResource(R.mipmap.ic_play);
        curPlay = PLAY_PLAY;
    }

    public void continuePlay() {
        LogUtils.d("continuePlay");
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        ivPlay.setImageResource(R.mipmap.ic_pause);
        curPlay = PLAY_PAUSE;
    }

    /**
     * No bounds check is made; msec comes from the seek bar, whose max is maxTime.
     */
    public void seekTo(int msec) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(msec);
        }
    }

    /**
     * Wraps from the last index to 0, for example from 2 to 0 in a list of three. The list must
     * not be empty.
     */
    public void nextPlay() {
        for (KoranBean bean : list) {
            bean.setPlay(false);
        }
        if ((curPosition + 1) >= list.size()) {
            play(list.get(0), 0);
        } else {
            play(list.get(curPosition + 1), curPosition + 1);
        }
    }

    /**
     * Wraps from 0 to the last index, so 0 goes to 2 in a list of three.
     */
    public void lastPlay() {
        for (KoranBean bean : list) {
            bean.setPlay(false);
        }
        if (curPosition == 0) {
            play(list.get(list.size() - 1), list.size() - 1);
        } else {
            play(list.get(curPosition - 1), curPosition - 1);
        }
    }

    @OnClick({R.id.ivPlay, R.id.ivNext, R.id.ivBefore, R.id.ivSequence, R.id.tvEdit, R.id.tv_add})
    public void onClick(View view) {
        // Play, next and previous need an entry to act on.
        if (list.isEmpty() && (view.getId() == R.id.ivPlay || view.getId() == R.id.ivNext || view.getId() == R.id.ivBefore)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivPlay:
                // PLAY_PLAY means nothing is playing. The current entry resumes if it stopped
                // mid-track; otherwise it plays from the start.
                if (curPlay == PLAY_PLAY) {
                    if (mediaPlayer != null && maxTime > 0 && mediaPlayer.getCurrentPosition() > 0 && mediaPlayer.getCurrentPosition() < maxTime) {
                        continuePlay();
                    } else {
                        play(list.get(curPosition), curPosition);
                    }
                    // Flips the current flag on, which relies on it being off while paused.
                    toggleCurrentPlayFlag();
                } else {
                    pausePlay();
                    toggleCurrentPlayFlag();
                }
                break;
            case R.id.ivNext:
                // nextPlay clears every flag, so the flip below marks only the new curPosition.
                nextPlay();
                toggleCurrentPlayFlag();
                break;
            case R.id.ivBefore:
                // Works like next: lastPlay clears the flags and the flip marks the new entry.
                lastPlay();
                toggleCurrentPlayFlag();
                break;
            case R.id.ivSequence:
                // Cycles 0 to 1, 1 to 2 and 2 to 0; any other saved value moves to 1.
                int sequenceCode = (int) SpUtils.getData("key_sequence_code", TURN_SEQUENCE);
                switch (sequenceCode) {
                    case TURN_RECYCLE_LIST://循环列表
                        sequenceCode = TURN_RECYCLE_ONE;
                        break;
                    case TURN_RECYCLE_ONE://单曲循环
                        sequenceCode = TURN_SEQUENCE;
                        break;
                    default://顺序
                        sequenceCode = TURN_RECYCLE_LIST;
                        break;
                }
                setIvSequence(sequenceCode);
                SpUtils.saveData("key_sequence_code", sequenceCode);
                ToastTool.showNormalLong(getContext(),(sequenceCode==TURN_RECYCLE_ONE?getString(R.string.turn_recycle_one):
                        (sequenceCode==TURN_RECYCLE_LIST?getString(R.string.turn_recycle_list):getString(R.string.turn_sequence))));
                break;
            case R.id.tvEdit:
                // The result is handled in onActivityResult whatever resultCode returns.
                startActivityForResult(new Intent(getContext(), KoranEditActivity.class), REQUEST_CODE_EDIT);
                break;
            case R.id.tv_add:
                // The dialog cannot be dismissed by back or outside taps. Confirming runs
                // requestPermission, which scans at once or after the grant.
                QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(getContext())
                        .setTitle(R.string.hint_text)
                        .setMessage(getString(R.string.confirm_import))
                        .addAction(R.string.cancenl, (dialog1, index1) -> dialog1.dismiss())
                        .addAction(getString(R.string.text_confirm), (dialog12, index) -> {
                            requestPermission();
                            dialog12.dismiss();
                        })
                        .create();
                dialog.setCancelable(false);
                dialog.show();
                break;
        }
    }

    /**
     * Flips instead of setting, so callers depend on the flag's prior state; curPosition must be a
     * valid index into list.
     */
    private void toggleCurrentPlayFlag() {
        KoranBean koranBean = list.get(curPosition);
        koranBean.setPlay(!koranBean.isPlay());
        koranAdapter.notifyDataSetChanged();
    }

    /**
     * Any code other than the two repeat modes shows the sequential icon.
     */
    private void setIvSequence( int sequenceCode) {
        ivSequence.setImageResource(sequenceCode==TURN_RECYCLE_ONE?R.mipmap.ic_single_recycle:
                (sequenceCode==TURN_RECYCLE_LIST?R.mipmap.ic_recycle:R.mipmap.ic_sequential_playback));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever resultCode is. Nothing saved yet reloads an empty list.
        if (requestCode == REQUEST_CODE_EDIT) {
            List<KoranBean> tempList = SpUtils.getShareData("key_koran_list_save", new TypeToken<List<KoranBean>>() {
            }.getType());
            list.clear();
            list.addAll(tempList == null ? new ArrayList<>() : tempList);
            koranAdapter.updateData(list);
            // Clamps a stale index: if the list shrinks from five entries to three while
            // curPosition is 4, it becomes 0.
            if (curPosition >= list.size()) {
                curPosition = 0;
            }
        }
    }

    @Override
    public void onDestroy() {
        // run reads mediaPlayer without a null check. Removing the callback along with releasing
        // the player keeps run from touching a released or null instance.
        super.onDestroy();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        handler.removeCallbacks(run);
    }
}
