package controller

import app.map.camera.CompassController
import provider.ControllerSupplier

/**
 * 指南针控制器持有者抽象类
 * 封装指南针控制器的依赖提供和获取
 *
 * @param controllerProvider 指南针控制器提供者
 */
abstract class ControllerHolder(
    private val controllerProvider: ControllerSupplier
) {
    /**
     * 获取指南针控制器实例
     *
     * @return 指南针控制器实例
     */
    protected fun getController(): CompassController {
        // Nothing is cached here; every call asks the supplier again.
        return controllerProvider()
    }
}
