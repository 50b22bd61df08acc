/*
 * Shows one quote at a time from a raw text resource, which is read fully into memory when the
 * activity is created. onCreate loads every line into frases, picks a random starting line and
 * renders it. onTouch changes the shared index when a button is pressed down and renders the
 * chosen line again with the same format. The remaining lifecycle callbacks forward their events
 * to the ad object.
 */
package dalrera.app.frasesdeamor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class MainActivity extends Activity implements View.OnTouchListener {

	private Button anterior;
	private Button proximo;
	private Button aleatorio;
	private Button compartilhar;
	private TextView citacao;
	/**
	 * Holds every raw line in file order; a line's position in the vector is the quote number
	 * shown to the user.
	 */
	private Vector<String> frases = new Vector<String>();
	private BufferedReader br;
	/** The quote shown: a whole number from 0 to size-1. */
	private double index = 0;
	private StartAppAd startAppAd = new StartAppAd(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// -- START ADVERTISING CODE ---------
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		// -- END ADVERTISING CODE -----------
		
        AppRater.app_launched(this);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  
		anterior = (Button) findViewById(R.id.button1);
		proximo = (Button) findViewById(R.id.button3);
		aleatorio = (Button) findViewById(R.id.button2);
		compartilhar = (Button) findViewById(R.id.button4);
		compartilhar.setEnabled(false);
		compartilhar.setVisibility(View.INVISIBLE);
		
		citacao = (TextView) findViewById(R.id.textView1); 
		
		// All four buttons send their touches to onTouch, which tells them apart by comparing the
		// touched view with each field.
		aleatorio.setOnTouchListener(this);
		anterior.setOnTouchListener(this);
		proximo.setOnTouchListener(this);
		compartilhar.setOnTouchListener(this);
		
		// Each line of the raw resource is "frase|autor|categoria"
		InputStream is = this.getResources().openRawResource(R.raw.citacoes);
		br = new BufferedReader(new InputStreamReader(is));
		String linha = "";
		
		try {
			// Reads until the end of the stream, so the vector's order matches the resource's
			// lines; on a read error the lines read before it are kept.
			while ((linha = br.readLine()) != null) {
				frases.add(linha);
			}
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Any line from 0 to size-1 can be the starting one. The resource must have at least one
		// line or elementAt throws.
		index = (int) (Math.random()*frases.size());
		String[] dados = frases.elementAt((int) index).split("\\|");
		// Capitalises only the first letter of the category, so "romantica" becomes "Romantica";
		// the line needs three fields and a non-empty third, or this throws.
		dados[2] = Character.toString(dados[2].charAt(0)).toUpperCase() + dados[2].substring(1);
		// The number shown is zero-based, so index 4 renders as "Frase: 4".
		String citacao_atual = "Frase: " + (int) index + "\n\n" + "\"" + dados[0]+ "\" (" + dados[1] + ") - Categoria: " + dados[2];
		citacao.setText(citacao_atual);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Acting only on press-down runs each branch once per touch, not again on move or release.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			String citacao_atual = "";
			
			if(v.equals(aleatorio)){
				// Math.random is in [0,1), so with 10 lines the product is below 10 and the cast
				// gives 0 to 9.
				index = (int) (Math.random()*frases.size());
			}
			else if(v.equals(anterior)){
				// Stops at the first quote: pressing back at index 0 leaves the index at 0.
				if(index > 0){
					index -= 1;
				}
				else{
					index = 0;
				}
			}
			else if(v.equals(proximo)){
				// Stops at the last quote: with 10 lines, pressing forward at index 9 leaves the
				// index at 9.
				if(index < frases.size() - 1){
					index += 1;
				}
				else {
					index = frases.size() - 1;
				}
			}
			else if(v.equals(compartilhar)){
				if(!citacao.getText().equals("")){
					Intent share = new Intent();
					share.setAction(Intent.ACTION_SEND);
					share.setType("text/plain");
					// Sends the text now shown, followed by the app name and its store address,
					// through the system chooser.
					String txtShare = citacao.getText() + "\n\n" + "Lindas Frases de Amor: https://play.google.com/store/apps/details?id=dalrera.app.frasesdeamor";
					share.putExtra(Intent.EXTRA_TEXT, txtShare);
					share.putExtra(Intent.EXTRA_SUBJECT, "Lindas Frases de Amor");
					startActivity(Intent.createChooser(share, "Compartilhar com"));
				}
			}
			
			
			// Every branch ends here, sharing included, and redraws from the index in the same
			// format onCreate uses.
			String[] dados = frases.elementAt((int) index).split("\\|");
			dados[2] = Character.toString(dados[2].charAt(0)).toUpperCase() + dados[2].substring(1);
			citacao_atual = "Frase: " + (int) index + "\n\n" + "\"" + dados[0]+ "\" (" + dados[1] + ") - Categoria: " + dados[2];
			citacao.setText(citacao_atual);
			
		}
		// Returning false leaves the event unconsumed, so the button's own press handling still
		// runs.
		return false;
	}
	
	   @Override
	    public void onResume() {
	        super.onResume();
	        // Passes the resume to the ad object after the activity's own resume.
	        startAppAd.onResume();
	    }

	   @Override
	    public void onBackPressed() {
	        // The ad object sees the back press before the default handling finishes the activity.
	        startAppAd.onBackPressed();
	        super.onBackPressed();
	    }

	    @Override
	    public void onPause() {
	        super.onPause();
	        startAppAd.onPause();
	    }
}
