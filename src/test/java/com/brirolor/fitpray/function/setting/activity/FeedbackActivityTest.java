/*
 * Checks the feedback page. Submitting nothing shows the input prompt, and an insert containing an
 * emoji is refused whole. Plain text is cut at 200 characters, and the accepted text reaches the
 * backend once, followed by a success toast.
 */
package com.brirolor.fitpray.function.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.Tap;
import com.brirolor.fitpray.server.BackendRule;
import com.ys.module.utils.ActivityCollectorUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/** Feedback: text limited to 200 and filtered, sent to the backend; empty text refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void tearDown() {
        ActivityCollectorUtils.finishAll();
        AppConfig.getInstance().setLoginInfo(null);
    }

    @Test
    public void filteredLimitedTextSentAndEmptyRefused() {
        AppConfig.getInstance().setLoginInfo(backend.login("amina@example.org", "secret12"));
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText et = feedback.findViewById(R.id.feedback_et);

        Tap.on(feedback.findViewById(R.id.feedback_submit_btn));
        // An empty field is refused with a prompt instead of a request.
        assertEquals(feedback.getString(R.string.input_feedback_content_text), ShadowToast.getTextOfLatestToast());

        // An insert with an emoji is dropped whole; plain text is kept up to 200 characters.
        et.append("Sync is slow 😀");
        assertEquals("", et.getText().toString());
        et.append("Sync is slow. ");
        et.append(String.join("", Collections.nCopies(250, "x")));
        // "Sync is slow. " is 14 characters, so only 186 of the 250 x's are kept.
        assertEquals(200, et.getText().length());
        Tap.on(feedback.findViewById(R.id.feedback_submit_btn));
        // A successful submit closes the page, so waiting for that means the request has finished.
        backend.idleUntil(feedback::isFinishing);
        Map<String, String> sent = backend.server().accounts().feedback.get(0);
        // The backend receives exactly the field's text, with no further trimming.
        assertEquals(et.getText().toString(), sent.get("feedback"));
        assertTrue(sent.get("feedback").startsWith("Sync is slow. xxx"));
        assertEquals(feedback.getString(R.string.feedback_success_text), ShadowToast.getTextOfLatestToast());
        // Exactly one feedback request was made, despite the earlier refused submit.
        assertEquals(1, backend.received("api/feedback").size());
    }
}
