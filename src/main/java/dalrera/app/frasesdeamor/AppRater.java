/*
 * Counts app launches in the "apprater" shared preferences and, from the third launch on, asks in
 * a dialog for a store rating. Setting "dontshowagain" stops both counting and prompting. Rate and
 * decline set it, while "Mais tarde" closes the dialog and leaves it unset, so the next launch
 * asks again.
 */
package dalrera.app.frasesdeamor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRater {

	private final static String APP_TITLE = "Lindas Frases de Amor";
	private final static int LAUNCHES_UNTIL_PROMPT = 3;

	public static void app_launched(final Context mContext) {
		final SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		// The count is saved before the threshold check, so launches 1 and 2 return silently and
		// launch 3 (3 is not below 3) shows the dialog.
		int launch_count = prefs.getInt("launch_count", 0) + 1;
		prefs.edit().putInt("launch_count", launch_count).commit();
		if (launch_count < LAUNCHES_UNTIL_PROMPT) {
			return;
		}
		// Avaliar and "Não, obrigado" end the question for good; "Mais tarde" only closes it.
		DialogInterface.OnClickListener nunca = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					// Only the rate button opens the store page built from the running package
					// name.
					mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())));
				}
				prefs.edit().putBoolean("dontshowagain", true).commit();
			}
		};
		new AlertDialog.Builder(mContext)
			.setTitle("Avaliar " + APP_TITLE)
			.setMessage("Se você gosta do " + APP_TITLE + ", por favor avalie-o. Obrigado pelo apoio!")
			.setPositiveButton("Avaliar", nunca)
			.setNeutralButton("Mais tarde", null)
			.setNegativeButton("Não, obrigado", nunca)
			.show();
	}
}
