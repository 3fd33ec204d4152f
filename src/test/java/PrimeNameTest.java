/*
 * JUnit tests that drive the PrimeName applet, both built directly through init() and embedded in
 * the frame that main opens, by finding its text field, button and label depth first, typing a
 * name, firing the check and reading the label. The expected texts pin the score as the sum of
 * letter positions (A=1) of the upper-cased name. Because tests change the default locale and main
 * opens frames, restore() puts both back after every test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class PrimeNameTest {

	/**
	 * JUnit 4 makes a fresh instance per test, so this holds the locale from before that test.
	 */
	private final Locale defaultLocale = Locale.getDefault();

	@After
	public void restore() {
		Locale.setDefault(defaultLocale);
		// Disposed frames stop being displayable, which lets startMain pick out only the frame the
		// current test opened.
		for (Frame frame : Frame.getFrames())
			frame.dispose();
	}

	// the first component of the given type, depth first, as the applet's tree holds it
	private static <T extends Component> T find(Container container, Class<T> type) {
		for (Component child : container.getComponents()) {
			// A matching container is returned without searching inside it.
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	private static PrimeName applet() {
		PrimeName primeName = new PrimeName();
		primeName.init();
		return primeName;
	}

	private static String check(PrimeName primeName, String name) {
		find(primeName, JTextField.class).setText(name);
		// doClick runs the button's action listeners synchronously, so the label is already
		// updated.
		find(primeName, JButton.class).doClick();
		return find(primeName, JLabel.class).getText();
	}

	private static JFrame startMain() {
		PrimeName.main(new String[0]);
		for (Frame frame : Frame.getFrames())
			if (frame.isDisplayable())
				return (JFrame) frame;
		throw new AssertionError("main opened no frame");
	}

	@Test
	public void mainOpensTheFrame() {
		JFrame frame = startMain();
		assertTrue(frame.isVisible());
		assertEquals("PrimeNames", frame.getTitle());
		PrimeName primeName = find(frame.getContentPane(), PrimeName.class);
		assertEquals("PrimeNames", find(primeName, JLabel.class).getText());
		assertNotNull(find(primeName, JTextField.class));
		assertEquals("Check", find(primeName, JButton.class).getText());
	}

	@Test
	public void checkButtonShowsTheResult() {
		PrimeName primeName = applet();
		assertEquals("ANNA (30) divides by 2.", check(primeName, "Anna"));
		assertEquals("BOB (19) is Primename!", check(primeName, "Bob"));
	}

	@Test
	public void enterInTheNameFieldChecks() {
		PrimeName primeName = applet();
		JTextField nameField = find(primeName, JTextField.class);
		nameField.setText("Anna");
		// postActionEvent fires the field's listeners as pressing Enter would.
		nameField.postActionEvent();
		assertEquals("ANNA (30) divides by 2.", find(primeName, JLabel.class).getText());
	}

	@Test
	public void germanLocaleTranslatesLabelsAndResults() {
		Locale.setDefault(Locale.GERMAN);
		PrimeName primeName = applet();
		assertEquals("Pr\u00fcfen", find(primeName, JButton.class).getText());
		assertEquals("Primzahl Name", find(primeName, JLabel.class).getText());
		assertEquals("BOB (19) ist ein Primzahlname!", check(primeName, "Bob"));
		assertEquals("ANNA (30) ist teilbar durch 2.", check(primeName, "Anna"));
		assertEquals(" (0) ist kein Primzahlname.", check(primeName, ""));
		assertEquals("Primzahl Namen", startMain().getTitle());
	}

	@Test
	public void umlautsSharpSAndOtherCharactersAreSpelledAndScored() {
		// Umlauts become AE, OE, UE and sharp s becomes SS, while the space, digit and hyphen add
		// nothing: (1+5+15+5+21+5)×2 + 19+19 = 142.
		assertEquals("AEOEUEAEOEUESS (142) divides by 2.",
				check(applet(), "\u00c4\u00d6\u00dc\u00e4\u00f6\u00fc\u00df 1-"));
	}

	@Test
	public void theSmallestDivisorIsReportedUpToTheSquareRoot() {
		PrimeName primeName = applet();
		// CR is 3+18=21; Y is 25, so its divisor 5 is only found if the search includes the square
		// root itself; A scores 1, which is not prime.
		assertEquals("CR (21) divides by 3.", check(primeName, "CR"));
		assertEquals("Y (25) divides by 5.", check(primeName, "Y"));
		assertEquals("A (1) is no Primename.", check(primeName, "A"));
	}
}
