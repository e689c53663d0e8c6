/*
 * Stand-in for EaseUI (not served): the voice-recording overlay. Press-to-speak starts a recording, release
 * stops it and hands over the file and its length in seconds, sliding up and releasing discards it.
 * There is no microphone here: the recording is an empty .amr file whose length is the time held.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.R;

import java.io.File;
import java.io.IOException;

public class EaseVoiceRecorderView extends RelativeLayout {
    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    private final TextView hintView;
    private File voiceFile;
    private boolean recording;
    private long startTime;

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_voice_recorder, this);
        hintView = (TextView) findViewById(R.id.recording_hint);
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback recorderCallback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                hintView.setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if (!recording) {
                    return true;
                }
                if (event.getY() < 0) {
                    discardRecording();
                    return true;
                }
                int length = stopRecoding();
                if (length > 0) {
                    if (recorderCallback != null) {
                        recorderCallback.onVoiceRecordComplete(getVoiceFilePath(), length);
                    }
                } else {
                    discardFile();
                    Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                discardRecording();
                return false;
        }
    }

    public void startRecording() {
        File dir = new File(getContext().getFilesDir(), "voice");
        dir.mkdirs();
        String user = EMClient.getInstance().getCurrentUser();
        voiceFile = new File(dir, (user == null ? "" : user) + System.currentTimeMillis() + ".amr");
        try {
            voiceFile.createNewFile();
        } catch (IOException e) {
            voiceFile = null;
            Toast.makeText(getContext(), "录音失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        hintView.setText("手指上滑，取消发送");
        setVisibility(VISIBLE);
    }

    /** Stops the recording and returns its length in seconds (0 when nothing was recording). */
    public int stopRecoding() {
        if (!recording) {
            return 0;
        }
        recording = false;
        setVisibility(INVISIBLE);
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    public void discardRecording() {
        if (recording) {
            recording = false;
            setVisibility(INVISIBLE);
        }
        discardFile();
    }

    private void discardFile() {
        if (voiceFile != null) {
            voiceFile.delete();
            voiceFile = null;
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public String getVoiceFilePath() {
        return voiceFile == null ? null : voiceFile.getAbsolutePath();
    }
}
