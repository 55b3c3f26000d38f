/*
 * Simple holder for a mutable name and age, both set through the constructor.
 */
package com.syvavel.tnwz

class User constructor(_name : String, _age : Int){
    var name = _name
    var age = _age
}
