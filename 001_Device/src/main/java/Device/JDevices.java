/*
 * Lists the supported panel models, each tied to three implementation classes and a message key.
 * Each factory method builds an instance by reflection through a public constructor with a fixed
 * parameter list, so every class must declare exactly that signature. Any reflection failure,
 * including an exception thrown inside the constructor, yields null instead of an exception.
 * JConnect calls CreateOnLineDevice for each port it opens.
 */
package Device;

import Com.JCom;

import Device.Panel.LT159.JOffLineConfigurationLT159;
import Device.Panel.LT159.JOffLineLogLT159;
import Device.Panel.LT159.JOnLineLT159;
import Device.Panel.LT32.JOffLineConfigurationLT32;
import Device.Panel.LT32.JOffLineLogLT32;
import Device.Panel.LT32.JOnLineLT32;
import Device.Panel.MorleyPlus.JOffLineConfigurationMorleyPlus;
import Device.Panel.MorleyPlus.JOffLineLogMorleyPlus;
import Device.Panel.MorleyPlus.JOnLineMorleyPlus;

import Main.JDisconnectable;

import java.lang.reflect.InvocationTargetException;
import java.util.ResourceBundle;

import javafx.animation.FadeTransition;
import javafx.scene.control.TextArea;
import javafx.stage.Window;

public enum JDevices {
	MORLEY_PLUS(JOnLineMorleyPlus.class, JOffLineLogMorleyPlus.class,
			JOffLineConfigurationMorleyPlus.class, "MORLEY PLUS"), LT159(
					JOnLineLT159.class, JOffLineLogLT159.class,
					JOffLineConfigurationLT159.class, "LT159"), LT32(
							JOnLineLT32.class, JOffLineLogLT32.class,
							JOffLineConfigurationLT32.class, "LT32");

	private final Class online_class;
	private final Class offline_log_class;
	private final Class offline_configuration_class;
	/**
	 * A key into the Messages bundle rather than display text; getName resolves it.
	 */
	private final String name;

	JDevices(Class online_class, Class offline_log_class,
			Class offline_configuration_class, String name) {
		this.online_class = online_class;
		this.offline_log_class = offline_log_class;
		this.offline_configuration_class = offline_configuration_class;
		this.name = name;
	}

	public String getName() {
		// Throws MissingResourceException if the key is missing from the bundle.
		return ResourceBundle.getBundle("Messages/Messages").getString(name);
	}

	public JOnLineDevice CreateOnLineDevice(JCom com, String password,
			TextArea text_area, FadeTransition ft, JDisconnectable disconnectable, Window window) {
		try {
			// The order and types must match the online class's constructor exactly, because
			// getConstructor does an exact lookup; for example, a constructor taking Stage instead
			// of Window is not found, and null is returned.
			Class[] tipos_parametros = new Class[] { JCom.class, String.class, TextArea.class, FadeTransition.class, JDisconnectable.class, Window.class };
			Object[] valores_parametros = new Object[] { com, password, text_area, ft, disconnectable, window };

			// The cast is outside the caught exceptions, so a class that is not a JOnLineDevice
			// throws ClassCastException.
			return ((JOnLineDevice) online_class.getConstructor(tipos_parametros).newInstance(valores_parametros));
		} catch (NoSuchMethodException | InstantiationException
				| IllegalAccessException | InvocationTargetException e) {
			return null;
		}
	}

	public JOffLineLogDevice CreateOffLineLogDevice() {
		try {
			// Offline log classes need a public no-argument constructor.
			Class[] tipos_parametros = new Class[] {};
			Object[] valores_parametros = new Object[] {};

			return ((JOffLineLogDevice) offline_log_class.getConstructor(tipos_parametros).newInstance(valores_parametros));
		} catch (NoSuchMethodException | InstantiationException
				| IllegalAccessException | InvocationTargetException e) {
			return null;
		}
	}

	public JOffLineConfigurationDevice CreateOffLineConfigurationDevice(Window window) {
		try {
			// Offline configuration classes need a public constructor that takes a single Window.
			Class[] tipos_parametros = new Class[] { Window.class };
			Object[] valores_parametros = new Object[] { window };

			return ((JOffLineConfigurationDevice) offline_configuration_class
					.getConstructor(tipos_parametros).newInstance(valores_parametros));
		} catch (NoSuchMethodException | InstantiationException
				| IllegalAccessException | InvocationTargetException e) {
			return null;
		}
	}
}
