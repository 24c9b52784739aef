package com.garsavel.merchantassistant.ui.mvvm.mall.detail
