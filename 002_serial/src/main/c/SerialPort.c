/*
 * Native part of serial.SerialPort: JNI over POSIX termios.
 * One port is open at a time; reads never block.
 */
#include <jni.h>

#include <dirent.h>
#include <errno.h>
#include <fcntl.h>
#include <stdlib.h>
#include <string.h>
#include <termios.h>
#include <unistd.h>

static int port_fd = -1;

static speed_t BaudToSpeed(jint baud)
{
    switch (baud)
    {
        case 1200: return B1200;
        case 2400: return B2400;
        case 4800: return B4800;
        case 19200: return B19200;
        case 38400: return B38400;
        case 57600: return B57600;
        case 115200: return B115200;
        default: return B9600;
    }
}

JNIEXPORT jboolean JNICALL Java_serial_SerialPort_Open(JNIEnv *env, jobject self, jstring port_name, jint baud_rate)
{
    const char *name;
    struct termios settings;

    if (port_name == NULL)
    {
        return JNI_FALSE;
    }

    if (port_fd >= 0)
    {
        close(port_fd);
        port_fd = -1;
    }

    name = (*env)->GetStringUTFChars(env, port_name, NULL);
    port_fd = open(name, O_RDWR | O_NOCTTY | O_NONBLOCK);
    (*env)->ReleaseStringUTFChars(env, port_name, name);

    if (port_fd < 0)
    {
        return JNI_FALSE;
    }

    // raw 8N1 at the baud given
    if (tcgetattr(port_fd, &settings) != 0)
    {
        close(port_fd);
        port_fd = -1;
        return JNI_FALSE;
    }
    cfmakeraw(&settings);
    settings.c_cflag &= ~(CSTOPB | PARENB | CSIZE | CRTSCTS);
    settings.c_cflag |= CS8 | CLOCAL | CREAD;
    settings.c_cc[VMIN] = 0;
    settings.c_cc[VTIME] = 0;
    cfsetispeed(&settings, BaudToSpeed(baud_rate));
    cfsetospeed(&settings, BaudToSpeed(baud_rate));
    if (tcsetattr(port_fd, TCSANOW, &settings) != 0)
    {
        close(port_fd);
        port_fd = -1;
        return JNI_FALSE;
    }
    tcflush(port_fd, TCIOFLUSH);

    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_serial_SerialPort_Write(JNIEnv *env, jobject self, jbyteArray buf, jint len)
{
    jbyte *bytes;
    jint written = 0;

    if (port_fd < 0 || buf == NULL)
    {
        return;
    }

    bytes = (*env)->GetByteArrayElements(env, buf, NULL);
    while (written < len)
    {
        ssize_t count = write(port_fd, bytes + written, len - written);

        if (count > 0)
        {
            written += count;
        }
        else if (count < 0 && errno != EAGAIN && errno != EINTR)
        {
            break;
        }
    }
    tcdrain(port_fd);
    (*env)->ReleaseByteArrayElements(env, buf, bytes, JNI_ABORT);
}

JNIEXPORT jint JNICALL Java_serial_SerialPort_Read(JNIEnv *env, jobject self)
{
    unsigned char byte;

    if (port_fd < 0)
    {
        return -1;
    }

    if (read(port_fd, &byte, 1) == 1)
    {
        return byte;
    }

    return -1;
}

JNIEXPORT void JNICALL Java_serial_SerialPort_Close(JNIEnv *env, jobject self)
{
    if (port_fd >= 0)
    {
        close(port_fd);
        port_fd = -1;
    }
}

static int IsSerialName(const char *name)
{
    return strncmp(name, "ttyS", 4) == 0 || strncmp(name, "ttyUSB", 6) == 0 || strncmp(name, "ttyACM", 6) == 0;
}

JNIEXPORT jobjectArray JNICALL Java_serial_SerialPort_GetPorts(JNIEnv *env, jobject self)
{
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    const char *setting = getenv("SERIAL_PORTS");
    char **names = NULL;
    int count = 0;
    jobjectArray ports;
    int index;

    if (setting != NULL)
    {
        // the ports listed, separated by ':'
        char *copy = strdup(setting);
        char *rest = copy;
        char *name;

        while ((name = strsep(&rest, ":")) != NULL)
        {
            if (*name != '\0')
            {
                names = realloc(names, (count + 1) * sizeof(char *));
                names[count++] = strdup(name);
            }
        }
        free(copy);
    }
    else
    {
        DIR *dev = opendir("/dev");
        struct dirent *entry;

        while (dev != NULL && (entry = readdir(dev)) != NULL)
        {
            if (IsSerialName(entry->d_name))
            {
                names = realloc(names, (count + 1) * sizeof(char *));
                names[count] = malloc(strlen(entry->d_name) + 6);
                strcpy(names[count], "/dev/");
                strcat(names[count], entry->d_name);
                count++;
            }
        }
        if (dev != NULL)
        {
            closedir(dev);
        }
    }

    ports = (*env)->NewObjectArray(env, count, string_class, NULL);
    for (index = 0; index < count; index++)
    {
        (*env)->SetObjectArrayElement(env, ports, index, (*env)->NewStringUTF(env, names[index]));
        free(names[index]);
    }
    free(names);

    return ports;
}
