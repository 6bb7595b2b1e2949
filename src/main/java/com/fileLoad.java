/*
 * Reads security.properties from the classpath and prints its X-Frame-Options value to standard
 * output after a fixed prefix.
 */
package com;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public  class  fileLoad{
    String result = "";
    InputStream inputStream;

    public void loadAndPrint() throws IOException {

        Properties prop = new Properties();
        String propFileName = "security.properties";

        // Resolves the name from the classpath root and yields null, not an exception, when the
        // resource is absent.
        inputStream = getClass().getClassLoader().getResourceAsStream(propFileName);

        if (inputStream != null) {
            try {
                prop.load(inputStream);
            } finally {
                inputStream.close();
            }
        } else {
            throw new FileNotFoundException("property file '" + propFileName + "' not found in the classpath");
        }

        // get the property value and print it out
        String frameOptions = prop.getProperty("X-Frame-Options");

        // If the key is missing, getProperty returns null and the text null is printed.
        System.out.println("sadaasddd " + frameOptions);



    }

}
