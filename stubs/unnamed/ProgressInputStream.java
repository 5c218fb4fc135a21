package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the SDK's progress-reporting stream: after each read it sends the handler a message
 * whose data holds the long "progress_update", the bytes read so far.
 */
public class ProgressInputStream extends FilterInputStream {
    private final Handler handler;
    private long total;

    public ProgressInputStream(InputStream in, Handler handler) {
        super(in);
        this.handler = handler;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int n = super.read(buffer, offset, count);
        if (n > 0) {
            report(n);
        }
        return n;
    }

    private void report(int n) {
        total += n;
        Bundle data = new Bundle();
        data.putLong("progress_update", total);
        Message msg = handler.obtainMessage();
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
