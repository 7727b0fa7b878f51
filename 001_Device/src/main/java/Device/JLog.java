package Device;

import Main.JLoggable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ResourceBundle;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleListProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.concurrent.Service;
import javafx.concurrent.Task;
import javafx.concurrent.Worker;
import javafx.scene.control.Alert;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import javax.swing.filechooser.FileSystemView;

public abstract class JLog {
	/**
	 * Each JLog has its own download service; its task uses the protocol, loggable and
	 * downloading of the latest Download call.
	 */
	private Service<Boolean> download_service;

	private JProtocol download_protocol;
	private JLoggable download_loggable;
	private BooleanProperty download_downloading;

	private static final String EXTENSION = "*.log";
	private static final String CSV_EXTENSION = ".csv";

	protected final SimpleListProperty<JLogPosition> positions = new SimpleListProperty<>(
			FXCollections.observableArrayList());

	private File file;

	private final Stage stage;

	public ObservableList getPositions() {
		return positions.get();
	}

	public SimpleListProperty positionsProperty() {
		return positions;
	}

	public JLog(Stage stage) {
		this.stage = stage;
	}

	/**
	 * Throws if called before the first Download has created the service.
	 */
	public void StopDownload() {
		download_service.cancel();
	}

	public void Download(final JProtocol protocol, final JLoggable loggable,
			final BooleanProperty downloading) {
		download_protocol = protocol;
		download_loggable = loggable;
		download_downloading = downloading;

		// configura el servicio de lectura
		if (download_service == null) {
			download_service = new Service<>() {
				@Override
				protected Task<Boolean> createTask() {
					return new Task<>() {
						@Override
						public Boolean call() {
							boolean ok = true;// por defecto result es true

							// Integer.MAX_VALUE from Download means a read error, not an index.
							int new_index = -1;

							// vacia el log
							positions.clear();

							// si consigue resetear el indice de lectura
							if (ResetDownloadIndex(download_protocol, download_loggable)) {
								// valor del indice del contador
								int expected_index = 0;// por defecto el primer
														// indice

								// fin de la descarga
								boolean end = false;

								// Positions must come back numbered 0, 1, 2 in order; the first
								// index out of sequence ends the log normally.
								do {// mientras no se encuentre el final
									// obtiene la nueva posicion
									JLogPosition position = CreatePosition();
									// obtiene el indice
									new_index = position.Download(download_protocol,
											download_loggable);

									// si no hubo error obteniendo el nuevo
									// indice
									if (new_index != Integer.MAX_VALUE) {
										// si el nuevo indice es el esperado
										if (new_index == expected_index) {
											// agrega la posicion al log
											positions.add(position);

											// para la proxima posicion
											expected_index++;

											// si no consigue incrementar el
											// indice de lectura
											if (!IncreaseDownloadIndex(download_protocol,
													download_loggable)) {
												// guarda el error
												ok = false;
												// fin del analisis del log
												end = true;
											}
										} else {
											// detecta el fin del log
											end = true;// fin del analisis del
														// log
										}
									} else {// si hubo error obteniendo el nuevo
											// indice
										ok = false;// guarda el error
										end = true;// fin del analisis del log
									}
								} while ((!isCancelled()) && (!end));
							} else {
								// no se puede empezar a obtener el log
								ok = false;
							}

							return ok;
						}
					};
				}

				@Override
				protected void cancelled() {
					// desbloquea la botonera
					download_downloading.setValue(Boolean.FALSE);
				}

				@Override
				protected void succeeded() {
					super.succeeded();
					// The log is saved only when every read and index step succeeded.
					if (getValue()) {// si no hubo error obteniendo el log
						// guarda el log descargado
						SaveAs();
					} else {// si ha habido error
							// muestra el mensaje de error
						Alert alert = new Alert(Alert.AlertType.ERROR);

						alert.setHeaderText(null);
						alert.setTitle(ResourceBundle.getBundle("Messages/Messages")
								.getString("DOWNLOAD"));
						alert.setContentText(ResourceBundle.getBundle(
								"Messages/Messages").getString("DOWNLOAD FAILED"));

						alert.showAndWait();
					}

					// desbloquea la botonera
					download_downloading.setValue(Boolean.FALSE);
				}
			};
		} else// si el servicio no esta listo
		{
			// A finished service must be reset before start, or start throws.
			if (download_service.getState() != Worker.State.READY) {
				// vuelve a estado pendiente
				download_service.reset();
			}
		}

		// arranca el servicio
		download_service.start();
	}

	/**
	 * A new service is made for each clear, and it always ends by unlocking the buttons.
	 */
	public void Clear(final JProtocol protocol, final JLoggable loggable,
			final BooleanProperty clearing) {
		// configura el servicio de borrado
		Service<Boolean> clear_service = new Service<>() {
			@Override
			protected Task<Boolean> createTask() {
				return new Task<>() {
					@Override
					public Boolean call() {
						return ResetLog(protocol, loggable);
					}
				};
			}

			@Override
			protected void succeeded() {
				super.succeeded();
				// muestra un mensaje indicando si se ha borrado el log
				// correctamente
				Alert alert;

				if (getValue()) {
					alert = new Alert(Alert.AlertType.INFORMATION);
					alert.setHeaderText(null);
					alert.setTitle(ResourceBundle.getBundle("Messages/Messages")
							.getString("CLEAR LOG"));
					alert.setContentText(ResourceBundle.getBundle(
							"Messages/Messages").getString("LOG CLEARED SUCCESSFULLY"));
				} else {
					alert = new Alert(Alert.AlertType.ERROR);
					alert.setHeaderText(null);
					alert.setTitle(ResourceBundle.getBundle("Messages/Messages")
							.getString("CLEAR LOG"));
					alert.setContentText(ResourceBundle.getBundle(
							"Messages/Messages").getString("LOG CLEAR FAILED"));
				}

				alert.showAndWait();

				// desbloquea la botonera
				clearing.setValue(Boolean.FALSE);
			}
		};

		// arranca el servicio
		clear_service.start();
	}

	protected abstract JLogPosition CreatePosition();

	protected abstract boolean ResetDownloadIndex(JProtocol protocol,
			JLoggable loggable);

	protected abstract boolean ResetLog(JProtocol protocol, JLoggable loggable);

	protected void SaveAs() {
		// muestra la ventana para elegir la ubicacion donde guarda el fichero
		// de log
		FileChooser fileChooser = new FileChooser();

		fileChooser.setTitle(ResourceBundle.getBundle("Messages/Messages")
				.getString("SAVE AS"));
		fileChooser.getExtensionFilters().add(CreateExtensionFilter());
		fileChooser.setInitialDirectory(FileSystemView.getFileSystemView()
				.getDefaultDirectory());

		File new_file = fileChooser.showSaveDialog(stage);

		// si se seleccino un fichero
		if (new_file != null) {
			file = new_file;

			Save();// guarda log
		}
	}

	/**
	 * Writes the .log file and a .csv beside it with the same base name, e.g. a/b.log gives
	 * a/b.csv.
	 */
	private void Save() {
		String log_path = file.getPath();
		// sustituye la extension del log por la del csv
		int extension_index = log_path.lastIndexOf(".");
		String csv_path = (extension_index > log_path.lastIndexOf(File.separator) ? log_path.substring(0, extension_index) : log_path)
				+ CSV_EXTENSION;

		// fichero disponible para escribir correctamente
		try (BufferedWriter out = new BufferedWriter(new FileWriter(file));
				BufferedWriter csv_out = new BufferedWriter(new FileWriter(new File(csv_path)))) {

			// guarda la primera linea del csv
			ExportHeader(csv_out);

			JLogPosition previous_position = null;

			// guarda los datos
			for (int index = 0; index < positions.size(); index++) {
				JLogPosition position = positions.get(index);

				position.Save(out);

				// si no es la primera posicion
				if (index > 0) {
					// exporta los datos
					position.Export(csv_out, previous_position);
				}

				previous_position = position;
			}
		} catch (Exception e) {// no estan disponibles las salidas
			Alert alert = new Alert(Alert.AlertType.ERROR);

			alert.setHeaderText(null);
			alert.setTitle(ResourceBundle.getBundle("Messages/Messages")
					.getString("DOWNLOAD"));
			alert.setContentText(ResourceBundle.getBundle("Messages/Messages")
					.getString("LOG SAVE FAILED"));

			alert.showAndWait();
		}
	}

	protected void ExportHeader(BufferedWriter writer) throws IOException {
		writer.write("Date" + JLogPosition.SEPARATOR + "Time"
				+ JLogPosition.SEPARATOR + "Index" + JLogPosition.SEPARATOR
				+ "Message");
		writer.newLine();
	}

	protected abstract boolean IncreaseDownloadIndex(JProtocol protocol,
			JLoggable loggable);

	/**
	 * True only if at least one position was read; read positions are added to any already in the
	 * list.
	 */
	private boolean Load() {
		boolean ok;

		try (BufferedReader in = new BufferedReader(new FileReader(file))) {// fichero disponible para leer correctamente
			// fin de la descarga
			boolean end = false;
			ok = false;

			do {// mientras no se encuentre el final

				// toma una nueva posicion
				JLogPosition position = CreatePosition();

				if (position.Load(in)) {// ha podido leer la posicion
					ok = true;
					positions.add(position);// agrega la posicion al log
				} else
					// no se ha podido leer mas posiciones
					end = true;// fin del analisis del log
			} while (!end);
		} catch (Exception e) {// no estan disponibles las entradas
			ok = false;
		}

		return ok;
	}

	/**
	 * False when the user cancels or no position could be loaded.
	 */
	public boolean Open() {
		// solicita al usuario el nombre del fichero de log a cargar
		FileChooser fileChooser = new FileChooser();

		fileChooser.setTitle(ResourceBundle.getBundle("Messages/Messages")
				.getString("OPEN"));

		fileChooser.getExtensionFilters().add(CreateExtensionFilter());

		fileChooser.setInitialDirectory(FileSystemView.getFileSystemView()
				.getDefaultDirectory());

		File new_file = fileChooser.showOpenDialog(stage);

		// si se selecciono un fichero
		if (new_file != null) {
			file = new_file;
			// carga el log
			return (Load());
		}

		return false;
	}

	public String GetFilePath() {
		// Empty until a file has been chosen.
		return ((file == null) ? "" : file.getPath());
	}

	private FileChooser.ExtensionFilter CreateExtensionFilter() {
		return (new FileChooser.ExtensionFilter(ResourceBundle.getBundle(
				"Messages/Messages").getString("DEVICE LOG"), EXTENSION));
	}
}
