package org.mitarex.avesha.vcicore;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import host.ContactsProviderStandIn;
import host.MediaProviderStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app in Robolectric with the contacts and media stand-ins, opens the main
 * screen as a tap on the launcher icon would, writes a PNG of it under target/ and prints the names it lists.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Asserts nothing. It exists to be run as the start command.
     */
    @Test
    public void start() throws IOException {
        // Both providers are registered here because launch() itself registers neither.
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(MediaProviderStandIn.class, MediaStore.AUTHORITY);
        MainListActivity act = MainListActivityTest.launch().get();
        // Runs work posted during startup so the drawn screen matches what the list shows.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = act.getWindow().getDecorView();
        // The decor view has a size only once setup() has laid it out. createBitmap rejects a
        // width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory. It is made absolute so the printed path can be opened
        // directly.
        File png = new File("target/main-screen.png").getAbsoluteFile();
        FileOutputStream out = new FileOutputStream(png);
        // PNG is lossless, so the quality argument has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        System.out.println("Screen: " + png);
        System.out.println("Contacts shown: " + MainListActivityTest.shownNames(act));
    }
}
