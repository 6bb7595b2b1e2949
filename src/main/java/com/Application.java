/*
 * Entry point that runs one fileLoad load-and-print pass, then exits.
 */
package com;

import java.io.IOException;

public class Application {
    public static void main(String[] args) throws IOException {
        fileLoad file =new fileLoad();
        file.loadAndPrint();
    }
}
