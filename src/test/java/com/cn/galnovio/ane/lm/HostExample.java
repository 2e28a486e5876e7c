/*
 * Sets up an activity and a context, prints every status event and registers the receiver. Each
 * whitespace-separated entry of -Dcalls is then split at its first "="; an all-digit argument is
 * passed as an int and anything else as a string. The return value is printed, the main looper is
 * drained, and any activities started in turn are followed. For example, -Dcalls="init music=0
 * showlog=hi" calls init with no arguments, music with 0 and showlog with "hi".
 */
package com.cn.galnovio.ane.lm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays the AIR runtime's part: the calls named in -Dcalls ("name" or "name=argument"), on a Robolectric activity. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FREContext context = new CallBackExtension().createContext("");
		context.setActivity(activity);
		context.setStatusEventListener((code, level) -> System.out.println("StatusEvent " + code + ": " + level));
		Map<String, FREFunction> functions = context.getFunctions();
		functions.get(CallBackContext.REGISTER_RECEIVER_FUNCTION).call(context, new FREObject[0]);
		for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
			// An unset or blank property splits to a single empty string, which is skipped.
			if (call.isEmpty()) continue;
			String[] nameArg = call.split("=", 2);
			// "\d+" matches only unsigned digits, so "-1" stays a string; digits beyond int range
			// make parseInt throw NumberFormatException.
			FREObject[] args = nameArg.length < 2 ? new FREObject[0] : new FREObject[] { nameArg[1].matches("\\d+")
					? FREObject.newObject(Integer.parseInt(nameArg[1])) : FREObject.newObject(nameArg[1]) };
			// A name that is not in the map gives null here, and the call throws
			// NullPointerException.
			FREObject ret = functions.get(nameArg[0]).call(context, args);
			System.out.println(call + " returned " + (ret == null ? "nothing" : ret.getAsString()));
			shadowOf(Looper.getMainLooper()).idle();
			runStarted(activity);
		}
	}

	/** Prints each activity that the given one started, and runs those of this app until they finish. */
	private static void runStarted(Activity activity) throws Exception {
		Intent intent;
		// Takes started intents until the activity's queue is empty.
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
			System.out.println("started " + intent.getAction() + " " + intent.getComponent() + " data " + intent.getData()
					+ " extras " + intent.getExtras());
			// An intent with no component, such as the installer's VIEW, is only printed.
			if (intent.getComponent() == null) continue;
			Activity started = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			// Waits up to 1000 × 10 ms = 10 s for the started activity to finish, then goes on
			// even if it has not. Recursing lets activities it started in turn, such as
			// DownLoadActivity's installer, be printed too.
			for (int i = 0; i < 1000 && !started.isFinishing(); i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			runStarted(started);
		}
	}
}
