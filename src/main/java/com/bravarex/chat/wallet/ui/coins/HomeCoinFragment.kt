/*
 * Shows the wallet's home coins from coinsLiveData and lets the user reorder them by dragging up
 * or down. onItemDragStart records where a drag began. onItemDragEnd writes new sort values for
 * the rows that shifted and saves each through BWallet.changeCoinOrder.
 */
package com.bravarex.chat.wallet.ui.coins

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.bravarex.wallet.sdk.BWallet

/**
 * 首页币种
 */
class HomeCoinFragment : AbstractCoinFragment() {

    private var dragFromPosition: Int = 0

    override fun loadCoins() {
        viewModel.coinsLiveData.observe(viewLifecycleOwner) {
            adapter.setDiffNewData(it.toMutableList())
        }
    }


    override fun setupDragAndSwipe() {
        adapter.draggableModule.let {
            it.isDragEnabled = true
            it.isSwipeEnabled = true
        }
        adapter.draggableModule.itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)

        adapter.draggableModule.let { callback ->
            callback.setOnItemDragListener(object : OnItemDragListener {
                override fun onItemDragEnd(holder: RecyclerView.ViewHolder, position: Int) {
                    // Only rows between start and drop, inclusive, changed position, so only they
                    // are renumbered; dragging from 1 to 4 sets sort to 1, 2, 3, 4 on rows 1 to 4
                    // and calls changeCoinOrder four times, while row 0 and rows 5 onward keep
                    // their sort.
                    when {
                        dragFromPosition < position -> {
                            // The loop relies on adapter.data already being in the dropped order
                            // when the drag ends.
                            for (index in dragFromPosition..position) {
                                adapter.data[index].sort = index
                                BWallet.get().changeCoinOrder(adapter.data[index], index)
                            }
                        }
                        dragFromPosition > position -> {
                            for (index in position..dragFromPosition) {
                                adapter.data[index].sort = index
                                BWallet.get().changeCoinOrder(adapter.data[index], index)
                            }
                        }
                        else -> {
                            // position not change
                        }
                    }
                }

                override fun onItemDragMoving(srcHolder: RecyclerView.ViewHolder, srcPosition: Int, targetHolder: RecyclerView.ViewHolder, targetPosition: Int) {
                    // do nothing
                }

                override fun onItemDragStart(holder: RecyclerView.ViewHolder, position: Int) {
                    //记录开始拖拽的位置
                    dragFromPosition = position
                }
            })
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
