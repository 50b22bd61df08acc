/*
 * Robolectric tests for MainActivity that compare its text with the lines of citacoes.txt. They
 * also drive the previous, random and next buttons by touch and check the share chooser and back
 * behaviour. JUnit builds a new instance per test, so each test starts on a fresh activity.
 */
package dalrera.app.frasesdeamor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import java.nio.file.*;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * A single ACTION_DOWN at 0,0 is reused for every press, so the buttons must act on the down
	 * event alone.
	 */
	private MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
	private MainActivity activity = Robolectric.setupActivity(MainActivity.class);
	private List<String> linhas;

	@Before
	public void le() throws Exception {
		linhas = Files.readAllLines(Paths.get("src/main/res/raw/citacoes.txt"));
	}

	private String texto() {
		return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
	}

	private int toque(int botao) {
		activity.findViewById(botao).dispatchTouchEvent(down);
		return frase();
	}

	private int frase() {
		// The text starts with non-digits, so "Frase: 12\n\n..." splits into "", "12", ... and
		// element 1 is the index.
		return Integer.parseInt(texto().split("\\D+")[1]);
	}

	@Test
	public void inicioMostraUmaLinhaDoArquivo() {
		// A line's fields are split on "|", and the expected text upper-cases only the first
		// letter of field 2.
		String[] dados = linhas.get(frase()).split("\\|");
		assertEquals("Frase: " + frase() + "\n\n\"" + dados[0] + "\" (" + dados[1] + ") - Categoria: " + dados[2].substring(0, 1).toUpperCase() + dados[2].substring(1), texto());
	}

	@Test
	public void anteriorEProximaParamNasPontas() {
		int ultima = linhas.size() - 1;
		// Steps back until index 0, at most ultima times. A further press must stay at 0, which
		// shows the lower bound holds.
		for (int i = 0; i < ultima && frase() > 0; i++) {
			toque(R.id.button1);
		}
		assertEquals(0, toque(R.id.button1));
		assertEquals(1, toque(R.id.button3));
		// Starting from 1, ultima presses would pass the last index if nothing stopped them, so
		// ending at ultima shows the upper bound.
		for (int i = 0; i < ultima; i++) {
			toque(R.id.button3);
		}
		assertEquals(ultima, frase());
	}

	@Test
	public void aleatoriaAlcancaTodasAsLinhas() {
		Set<Integer> vistas = new HashSet<Integer>();
		for (int i = 0; i < 200; i++) {
			vistas.add(toque(R.id.button2));
		}
		// Equality needs every line index to appear among the 200 random presses.
		assertEquals(linhas.size(), vistas.size());
	}

	@Test
	public void compartilharAbreEscolhaEVoltarFecha() {
		activity.onTouch(activity.findViewById(R.id.button4), down);
		Intent escolha = shadowOf(activity).getNextStartedActivity();
		assertEquals("Compartilhar com", escolha.getCharSequenceExtra(Intent.EXTRA_TITLE));
		// The chooser carries the actual send intent in EXTRA_INTENT.
		Intent envio = escolha.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND + " text/plain", envio.getAction() + " " + envio.getType());
		assertEquals(texto() + "\n\nLindas Frases de Amor: https://play.google.com/store/apps/details?id=dalrera.app.frasesdeamor", envio.getStringExtra(Intent.EXTRA_TEXT));
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
