/*
 * Shows virtual dispatch: main holds a B in an A-typed variable, and print runs B's override,
 * printing "B print".
 */
package com.syvavel.tnwz;

import java.util.Map;

public class Test {

    static class A{

        public void print() {
            System.out.println("A print");
        }

        /**
         * Calls print virtually, so on a B instance this also prints "B print".
         */
        public void call() {
            print();
        }
    }

    static class B extends A{

        @Override
        public void print() {
           System.out.println("B print");
        }

    }

    public static void main(String[] args) {
        A b = new B();
        b.print();

    }

    public void print(Map.Entry<String,String> entry){
        System.out.println("print => "+entry);
    }
}
