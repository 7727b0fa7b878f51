/*
 * Wraps a serial port so that the two-argument Open remembers its port and speed for the
 * no-argument Open; Send writes a whole buffer, and Receive collects characters until Read returns
 * zero or less.
 */
package Com;

import serial.SerialPort;

public class JCom extends SerialPort {
	private String port;
	private int speed;

	/**
	 * Uses the port and speed saved by the last two-argument Open; before any such call, port is
	 * null and speed is 0.
	 */
	public boolean Open() {
		return super.Open(port, speed);
	}

	@Override
	public boolean Open(String com_port, int speed) {
		port = com_port;
		this.speed = speed;

		return super.Open(com_port, speed);
	}

	public JResult Send(byte[] message) {
		Write(message, message.length);

		return JResult.OK;
	}

	public String Receive() {
		StringBuilder trama_recepcion = new StringBuilder();

		int receive;
		do {// mientras exista respuesta
			receive = Read();

			if ((receive > 0)) {
				trama_recepcion.append((char) receive);// guarda la respuesta
														// recibida
			}
		} while (receive > 0);

		return trama_recepcion.toString();
	}
}
