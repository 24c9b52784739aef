package cn.calmebex.yoyobase.view.loading

/**
 * Marks a loading view that AppFragment can show and dismiss.
 */
interface LoadingTag
