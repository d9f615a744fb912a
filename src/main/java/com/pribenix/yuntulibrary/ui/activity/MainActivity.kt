package com.pribenix.yuntulibrary.ui.activity

fun Any.showLogin() {
    print("这是入口-----")
}
