/*
 * Standalone main that sorts four User objects by age in descending order, prints them, and passes
 * a constant lambda to an empty function.
 */
package com.syvavel.tnwz

fun main(){
    var list = mutableListOf<User>()
    list.add(User("aleck", 5))
    list.add(User("aa", 3))
    list.add(User("bb", 2))
    list.add(User("cc", 4))

    if(list.size > 1) {
        list.sortByDescending { it.age }
    }

    for(item in list){
        println("${item.name},${item.age}")
    }

    lambdaFunc({
        ""
    })
}

fun lambdaFunc(func:(Int)->String){

}
