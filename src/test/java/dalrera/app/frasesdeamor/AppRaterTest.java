/*
 * Robolectric tests that treat each MainActivity setup as one launch and check when the rating
 * dialog appears, what each button does and that the answer persists across launches.
 */
package dalrera.app.frasesdeamor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

	// The dialog that one more launch shows, or null
	private AlertDialog abre() {
		AlertDialog antes = ShadowAlertDialog.getLatestAlertDialog();
		Robolectric.setupActivity(MainActivity.class);
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		// Comparing with the dialog seen before the launch separates a new prompt from one left
		// over from an earlier launch.
		return dialogo == antes ? null : dialogo;
	}

	private void clica(AlertDialog dialogo, int botao) {
		dialogo.getButton(botao).performClick();
		// Idling the main looper runs the click handling the dialog queued, so the preference is
		// written before the next launch.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void perguntaAPartirDaTerceiraAberturaAteNaoObrigado() {
		assertNull(abre());
		assertNull(abre());
		// Launch 3 prompts, and the neutral button leaves it pending, so launch 4 prompts again
		// and its negative button ends the prompts.
		clica(abre(), AlertDialog.BUTTON_NEUTRAL);
		clica(abre(), AlertDialog.BUTTON_NEGATIVE);
		assertNull(abre());
	}

	@Test
	public void avaliarAbreALojaENaoPerguntaMais() {
		abre();
		abre();
		clica(abre(), AlertDialog.BUTTON_POSITIVE);
		Intent loja = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " market://details?id=dalrera.app.frasesdeamor", loja.getAction() + " " + loja.getDataString());
		assertNull(abre());
	}
}
