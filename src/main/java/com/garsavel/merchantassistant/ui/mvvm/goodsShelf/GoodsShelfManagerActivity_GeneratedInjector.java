/*
 * Hilt component contract that injects members into a GoodsShelfManagerActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsShelf;

public interface GoodsShelfManagerActivity_GeneratedInjector {
  void injectGoodsShelfManagerActivity(GoodsShelfManagerActivity goodsShelfManagerActivity);
}
