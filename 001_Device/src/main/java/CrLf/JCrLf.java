/*
 * Holds the CR LF byte pair and tests single read values against it: IsBeginning matches CR, IsEnd
 * matches LF and IsPart matches either. Save writes both bytes to a writer.
 */
package CrLf;

import java.io.BufferedWriter;
import java.io.IOException;

public class JCrLf {
	// 'CR'--> Carriage Return (Retorno de carro),
	// 'LF'--> y Line Feed (Salto de linea).
	private final static byte[] bytes = { 0x0D, 0x0A };

	/**
	 * Returns the shared array itself, so a caller that writes into it changes every later result
	 * of this class.
	 */
	public static byte[] Get() {
		return bytes;
	}

	public static String GetString() {
		return new String(Get());
	}

	public static String GetCrString() {
		return String.valueOf((char) bytes[0]);
	}

	public static String GetLfString() {
		return String.valueOf((char) bytes[1]);
	}

	public static boolean IsPart(int valor) {
		return ((valor == bytes[0]) || (valor == bytes[1]));
	}

	public static boolean IsEnd(int valor) {
		return (valor == bytes[1]);
	}

	public static boolean IsBeginning(int valor) {
		return (valor == bytes[0]);
	}

	public static void Save(BufferedWriter writer) throws IOException {
		writer.write(GetString());
	}
}
