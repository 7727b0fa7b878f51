package Device.Panel.Commands;

import Device.JProgressBarActionCommandService;
import Device.JProtocol;

import Main.JLoggable;
import Main.ProgressBar.JProgressBarAction;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

/**
 * Servicio SM de la interfase de panel de pesaje.
 */
public class JPanelSMService extends JProgressBarActionCommandService {

    /**
     * Constructor del servicio SM de la interfase de panel de pesaje.
     * @param protocol Interfase del panel de pesaje.
     * @param response Cadena de caracteres a actualizar con las respuestas del dispositivo.
     * @param loggable Interfase de registro de datos.
     * @param progress_bar_action Interfase de barra de progreso.
     */
    public JPanelSMService(JProtocol protocol, StringProperty response, 
                            JLoggable loggable, JProgressBarAction progress_bar_action) {
        // This command takes no parameters but does take a progress bar action, so it extends the
        // progress bar base class that has no parameter string.
        super(protocol, response, loggable, progress_bar_action);
    } // constructor

    /**
     * Ejecuta el comando SM del panel de pesaje.
     * @return Instancia de la tarea SM del panel de pesaje.
     */
    @Override
    protected Task<String> createTask() {
        // Each start builds a new task, since a JavaFX Task cannot be reused.
        return new JPanelSMTask(protocol, loggable);
    } // createTask
    
} // JPanelSMService
