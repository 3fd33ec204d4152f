/*
 * Builds a small Swing form, runnable as an applet or through main in a window, that scores a
 * typed name and tells whether the score is prime. init lays out a status line, a name field and a
 * Check button, picking German or English text from the default locale. Pressing the button or
 * Enter in the field calls checkPrimeName. That method sums the letter values, tests the sum by
 * trial division and writes the spelled name, the sum and the verdict to the status line.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;

public class PrimeName extends Applet implements Runnable {

  private static final long serialVersionUID = -4689431496500280568L;
  private Thread appletThread = null;

	private JLabel statusLine = null;
	private JButton checkButton = null;
	private JTextField nameField = null;

	private String lang = null;
	private String lang_de = null;

	/**
	 * init must run before the title is chosen, because lang and lang_de stay null until init sets
	 * them.
	 */
	public static void main(String args[]) {
		PrimeName primeName = new PrimeName();
		JFrame frame = new JFrame();

		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

		// simulate the call to the init method
		primeName.init();

		// set the frame's title
		if (primeName.lang.equals(primeName.lang_de))
			frame.setTitle("Primzahl Namen");
		else
			frame.setTitle("PrimeNames");

		// add the applet to the Frame and make it visible
		frame.getContentPane().add(primeName);
		frame.pack();
		frame.setVisible(true);
	}

	public void init() {
		try {
			// If the system look and feel cannot be set, the exception is ignored and the default
			// look stays in place.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}

		catch (Exception evt) {
		}

		// Only the language codes are compared, so a German locale for any country gets German
		// text.
		lang = java.util.Locale.getDefault().getLanguage();
		lang_de = java.util.Locale.GERMAN.getLanguage();

		JPanel mainPanel = new JPanel();
		JPanel buttonsPanel = new JPanel();
		JPanel entryPanel = new JPanel();

		mainPanel.setLayout(new BorderLayout());

		FlowLayout buttonsPanelManager = new FlowLayout();

		buttonsPanelManager.setAlignment(java.awt.FlowLayout.LEFT);
		buttonsPanel.setLayout(buttonsPanelManager);

		FlowLayout entryPanelManager = new FlowLayout();

		entryPanelManager.setAlignment(java.awt.FlowLayout.CENTER);
		entryPanel.setLayout(entryPanelManager);

		JLabel nameLabel = new JLabel("Name");

		nameField = new JTextField(32);

		// internationalise labels
		if (lang.equals(lang_de))
			checkButton = new JButton("Pr\u00fcfen");
		else
			checkButton = new JButton("Check");

		if (lang.equals(lang_de))
			statusLine = new JLabel("Primzahl Name");
		else
			statusLine = new JLabel("PrimeNames");

		// add listeners to button and text field
		checkButton.setEnabled(true);
		// The button and the Enter key in the field share one check, so both give the same result.
		checkButton.addActionListener(new checkListener());
		nameField.addActionListener(new nameListener());

		// button and entry field are placed in panels
		buttonsPanel.add(checkButton);
		entryPanel.add(nameLabel);
		entryPanel.add(nameField);

		// status line, entry and buttons share the main panel
		mainPanel.add("North", statusLine);
		mainPanel.add("Center", entryPanel);
		mainPanel.add("South", buttonsPanel);

		// Add scroller
		JScrollPane mainScroller = new JScrollPane(mainPanel,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// The applet's own BorderLayout lets the scroll pane fill all of its space.
		setLayout(new BorderLayout());
		add("Center", mainScroller);
	}

	public void start() {
		// Only one thread is created while the reference is set; stop clears it so a later start
		// creates a new one.
		if (appletThread == null) {
			appletThread = new Thread(this);
			appletThread.start();
		}
	}

	public void stop() {
		appletThread = null;
	}

	public void run() {
	}

	private class checkListener implements ActionListener {
		public void actionPerformed(ActionEvent evt) {
			checkPrimeName();
		}
	}

	private class nameListener implements ActionListener {
		public void actionPerformed(ActionEvent evt) {
			checkPrimeName();
		}
	}

	private void checkPrimeName() {
		int i = 0, val = 0;
		// Upper-casing first lets lower-case letters, including the lower-case umlauts, match the
		// ranges below.
		String name = nameField.getText().toUpperCase();
		String spelledName = "";
		String result = "";

		for (i = 0; i < name.length(); i++) {
			char ch = name.charAt(i);

			// A counts 1 and Z counts 26, so BOB gives 2 + 15 + 2 = 19; digits, spaces and other
			// characters add nothing.
			if ((ch >= 'A') && (ch <= 'Z')) {
				spelledName = spelledName + ch;
				val += ch - 'A' + 1;
			} else if (ch == '\u00C4') {
				// An umlaut is spelled as two letters and scored as both, so Ä adds A (1) plus E
				// (5) = 6.
				spelledName = spelledName + "AE";
				val += 'A' - 'A' + 1;
				val += 'E' - 'A' + 1;
			} else if (ch == '\u00D6') {
				spelledName = spelledName + "OE";
				val += 'O' - 'A' + 1;
				val += 'E' - 'A' + 1;
			} else if (ch == '\u00DC') {
				spelledName = spelledName + "UE";
				val += 'U' - 'A' + 1;
				val += 'E' - 'A' + 1;
			}
		}

		// A sum of 0 or 1, as from an empty field, starts as not prime.
		boolean isPrime = val > 1;
		int d = 0;

		// Trial division stops once i exceeds val / i, which avoids computing i * i. The first
		// divisor found ends the loop, so d is the smallest one. For val 0 or 1 the loop never
		// runs and d stays 0.
		for (i = 2; (i <= val / i) && isPrime; i++) {
			// Integer division truncates, so the product equals val only when i divides it: for
			// val 30 and i 2, 15 * 2 = 30.
			if (val / i * i == val) {
				isPrime = false;
				d = i;
			}
		}

		result = spelledName + " (" + val + ")";

		if (isPrime) {
			if (lang.equals(lang_de))
				result += " ist ein Primzahlname!";
			else
				result += " is Primename!";
		} else if (d == 0) {
			// Reached only when the sum is 0 or 1, because every larger composite has a divisor
			// recorded in d.
			if (lang.equals(lang_de))
				result += " ist kein Primzahlname.";
			else
				result += " is no Primename.";
		} else {
			if (lang.equals(lang_de))
				result += " ist teilbar durch " + d + ".";
			else
				result += " divides by " + d + ".";
		}

		statusLine.setText(result);
		return;
	}
}
