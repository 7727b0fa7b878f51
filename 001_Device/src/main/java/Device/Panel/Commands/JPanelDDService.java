package Device.Panel.Commands;

import Device.JParametersProgressBarActionCommandService;
import Device.JProtocol;

import Main.JLoggable;
import Main.ProgressBar.JProgressBarAction;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

/**
 * Servicio DD de la interfase de panel de pesaje.
 */
public class JPanelDDService  extends JParametersProgressBarActionCommandService {

    /**
     * Constructor del servicio DD de la interfase de panel de pesaje.
     * @param protocol Interfase del panel de pesaje.
     * @param response Cadena de caracteres a actualizar con las respuestas del dispositivo.
     * @param loggable Interfase de registro de datos.
     * @param parameters Cadena de caracteres con los par√°metros a enviar al dispositivo.
     * @param progress_bar_action Interfase de barra de progreso.
     */
    public JPanelDDService(JProtocol protocol, StringProperty response, 
            JLoggable loggable, String parameters, JProgressBarAction progress_bar_action) {
        // Unlike DB and DF, this service also takes a progress bar action, which the base class
        // holds for the length of the run.
        super(protocol, response, loggable, parameters, progress_bar_action);
    } // constructor

    /**
     * Ejecuta el comando DD del panel de pesaje.
     * @return Instancia de la tarea DD del panel de pesaje.
     */
    @Override
    protected Task<String> createTask() {                            
        // A new task is built on every start, because a JavaFX Task can run only once.
        return new JPanelDDTask(protocol, loggable, parameters);
    } // createTask    
    
} // JPanelDDService
