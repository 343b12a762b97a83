// Stand-in for Sandwich 2.x sandwich-retrofit-datasource: cancels the data sources joined to it.
package com.skydoves.sandwich.retrofit.datasource.disposables

import com.skydoves.sandwich.retrofit.datasource.DataSource

class CompositeDisposable {
    var disposed = false
        private set
    private val sources = mutableListOf<DataSource<*>>()

    fun add(dataSource: DataSource<*>) {
        if (disposed) dataSource.invalidate() else sources += dataSource
    }

    fun dispose() {
        disposed = true
        sources.forEach { it.invalidate() }
        sources.clear()
    }
}
